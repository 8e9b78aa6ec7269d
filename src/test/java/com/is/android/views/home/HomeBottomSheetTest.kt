package com.`is`.android.views.home

import android.os.Looper
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.google.android.gms.maps.model.LatLng
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.home.bottomsheet.HomeBottomSheetViewModel
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home sheet shows the stops around the user, from the back end, nearest first.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBottomSheetTest {

    @Test
    fun theStopsAroundTheUserComeUnderTheirHeaderNearestFirstAndOnlyStopAreas() {
        // The app's legacy services (Contents) take the address setting.
        PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        // ISApp loads the home sheet's module.
        loadBackEnd()
        val viewModel = KoinContextHandler.get().get<HomeBottomSheetViewModel>()

        // The user stands at the Place du Phare: the stand-in answers every place within 2 km
        // (stops, stations, parks, places), nearest first.
        val around = runBlocking { viewModel.proximityUseCase(false, LatLng(0.11, 0.07)) }
        assertTrue(around.any { it.proximityType != 1 })
        viewModel.setProximityItems(around)
        shadowOf(Looper.getMainLooper()).idle()

        val items = viewModel.bottomSheetList.value!!
        assertEquals(HomeItem.ProximityHeader(R.string.home_bottom_sheet_header_proximity), items.first())
        val stops = items.drop(1).map { (it as HomeItem.Proximity).proximity }
        assertEquals("Place du Phare", stops.first().stopArea.name)
        assertEquals(around.filter { it.proximityType == 1 }.map { it.stopArea.id }, stops.map { it.stopArea.id })
        assertEquals(stops.map { it.distance }.sorted(), stops.map { it.distance })
        // The first card of the section is rounded on top, the last at the bottom.
        val cards = items.drop(1).map { (it as HomeItem.Card).cardOptions!! }
        assertTrue(cards.first().hasTopCorners && !cards.first().hasBottomCorners)
        assertTrue(cards.last().hasBottomCorners && !cards.last().hasTopCorners)
    }
}
