package com.calberio.homearoundme

import android.os.Looper
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.homearoundme.domain.GetFilteredStopAreaUseCase
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleItem
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleViewModel
import com.calberio.route.loadBackEnd
import com.calberio.sdk.result.Result
import com.google.android.gms.maps.model.LatLng
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * H4: the accessible around-me list gives, for each stop area within 30 m of the user, its next
 * departures from the back end; with no stop area that close it says the area has none.
 */
@RunWith(RobolectricTestRunner::class)
class AccessibleAroundMeTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theStopAreaTheUserStandsAtListsItsNextDeparturesAndAnEmptyAreaIsSaid() {
        PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        // ISApp loads the home tab's module.
        loadBackEnd()
        val koin = KoinContextHandler.get()

        // The user's position is unknown: the list looks around the network's centre, where no stop
        // area stands within 30 m.
        val viewModel = koin.get<AroundMeAccessibleViewModel>()
        waitFor { viewModel.emptyArea.value != null }
        assertTrue(viewModel.emptyArea.value != null)

        // At the Marché Central, only that stop area is within 30 m.
        val near = runBlocking { koin.get<GetFilteredStopAreaUseCase>()(LatLng(0.1151, 0.0801), AroundMeAccessibleViewModel.MAX_DISTANCE) }
        val stopAreas = (near as Result.Success).data
        assertEquals(listOf("Marché Central"), stopAreas.map { it.name })

        viewModel.getNextDepartures(stopAreas)
        waitFor { viewModel.stopAreas.value != null }
        val item = viewModel.stopAreas.value!!.single() as AroundMeAccessibleItem.StopArea
        assertEquals("SA:MARCHE", item.schedulesStopArea.single().id)
        assertTrue(item.nextDepartures.isNotEmpty())
        assertEquals(false, viewModel.loading.value)
    }
}
