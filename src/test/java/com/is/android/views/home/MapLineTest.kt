package com.`is`.android.views.home

import android.graphics.Color
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import backend.Data
import com.calberio.core.util.Feature
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.tools.mapWithoutPlayServices
import com.`is`.android.views.home.mapline.HomeMapLineFragment
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.until
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * On a map-view network (the stand-in serves its network as ALTO, 36) whose home is not the around-me
 * one, the home tab is the network's map: each line's destinations drawn in the line's colour, and the
 * lines with a vehicle under way named under the title.
 */
@RunWith(RobolectricTestRunner::class)
class MapLineTest {

    @After
    fun tearDown() {
        Data.clock = Clock.systemUTC()
    }

    @Test
    fun theMapHomeDrawsTheLinesDestinationsAndNamesTheLinesRunningLateInTheEvening() {
        // 22:00 today, network time: only the tram (last departure 23:30) still runs.
        Data.clock = Clock.fixed(LocalDate.now(ZoneOffset.UTC).atTime(22, 0).toInstant(ZoneOffset.UTC), ZoneOffset.UTC)
        val main = laterStart(between = {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(Parameters.KEY_NETWORK, NetworkIds.ALTO).putBoolean(Feature.HomeAroundMe.PREFERENCE_NAME, false).commit()
        }).get()
        val home = main.navController.getCurrentFragment() as HomeMapLineFragment
        val toolbar = main.findViewById<Toolbar>(R.id.mainInstantToolbar)
        until("the running lines are named") { toolbar.subtitle?.toString() == main.getString(R.string.map_line_running, "T1") }

        val lines = mutableListOf<PolylineOptions>()
        until("the destinations come") { home.viewModel.destination.value?.isNotEmpty() == true }
        home.onMapReady(mapWithoutPlayServices(mutableListOf<MarkerOptions>(), lines))
        // each of the six lines reaches one terminus in each direction, along its path, each drawn over its white
        // outline; the tram's first, in red
        assertEquals(24, lines.size)
        assertTrue(lines.all { it.points.size > 1 })
        assertEquals(Color.WHITE, lines[0].color)
        assertEquals(Color.parseColor("#D32F2F"), lines[1].color)
    }
}
