package com.`is`.android.views.home

import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.homearoundme.ui.home.HomeBottomSheetFragment
import com.calberio.route.loadBackEnd
import com.google.android.gms.maps.model.LatLng
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * H2: the home sheet shows the stops around the user, from the back end, in the network's order,
 * each in its row with its distance.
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

    @Test
    fun theSheetShowsTheStopsAroundTheUserInItsRows() {
        PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeBottomSheetFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The sheet loads its sections itself, the stops around the user among them.
        val list = fragment.binding.bottomSheetRecyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as AsyncListDifferDelegationAdapter<HomeItem>
        val deadline = System.currentTimeMillis() + 10_000
        while (adapter.items.orEmpty().none { it is HomeItem.Proximity } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        val first = adapter.items.indexOfFirst { it is HomeItem.Proximity }
        val row = list.findViewHolderForAdapterPosition(first)!!.itemView
        val stop = (adapter.items[first] as HomeItem.Proximity).proximity
        assertEquals(stop.stopArea.name, row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(activity.getString(R.string.aroundme_distance_from_format, stop.distance.toString()), row.findViewById<TextView>(R.id.distance).text.toString())
    }
}
