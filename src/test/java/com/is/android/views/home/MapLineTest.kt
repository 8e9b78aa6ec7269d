package com.`is`.android.views.home

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import backend.BackendServer
import backend.Data
import com.calberio.route.loadBackEnd
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.views.home.mapline.HomeMapLineViewModel
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * H5: the map home tab of the map-view networks loads the lines' destinations and, on demand, the
 * lines that have a vehicle under way.
 */
@RunWith(RobolectricTestRunner::class)
class MapLineTest {

    @After
    fun tearDown() {
        Data.clock = Clock.systemUTC()
    }

    private fun <T> LiveData<T>.awaitValue(ready: (T?) -> Boolean): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (!ready(value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun theDestinationsOfEveryLineAndTheLinesRunningLateInTheEveningComeFromTheBackEnd() {
        // 22:00 on a Tuesday, network time: only the tram (last departure 23:30) still runs.
        Data.clock = Clock.fixed(LocalDateTime.of(2026, 12, 15, 22, 0).atZone(ZoneId.of("UTC")).toInstant(), ZoneId.of("UTC"))
        PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        // ISApp loads the map line module.
        loadBackEnd()
        val viewModel = KoinContextHandler.get().get<HomeMapLineViewModel>()

        val destinations = viewModel.destination.awaitValue { !it.isNullOrEmpty() }!!
        // Each of the six lines reaches one terminus in each direction; the tram's first.
        assertEquals(12, destinations.size)
        assertEquals("Parc des Dunes", destinations.first().display)

        viewModel.getRealTimeVehiculeJourneys()
        val running = viewModel.journeyDestination.awaitValue { it != null }!!
        assertEquals(listOf("T1"), running.map { it.id })
    }
}
