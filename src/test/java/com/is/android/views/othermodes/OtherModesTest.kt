package com.`is`.android.views.othermodes

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.schedules.answerOnTheMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H7: the other modes screen has the network's tabs; they list the bike-sharing stations with their bikes and the parks with their free places from the back end, and the search narrows them. */
@RunWith(RobolectricTestRunner::class)
class OtherModesTest {

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun OtherModeListFragment.rows() = (0 until listView.adapter.count).map { listView.adapter.getView(it, null, listView) }
    private fun OtherModeListFragment.names() = rows().map { it.findViewById<TextView>(R.id.other_mode_name).text.toString() }

    @Test
    fun theScreenHasTheNetworksTabsAndItsListsShowTheStationsAndParks() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val screen = OtherModesTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // the network's other modes, in its order
        val pager = screen.requireView().findViewById<ViewPager>(R.id.pager)
        assertEquals(
            listOf(R.string.mode_bike_sharing, R.string.mode_carsharing, R.string.parkandride, R.string.mode_park).map { activity.getString(it) },
            (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
        )
        val bikes = screen.childFragmentManager.fragments.filterIsInstance<BikeSharingStationListFragment>().single()
        await("the stations come") { bikes.listView.adapter.count > 0 }
        assertEquals(listOf("Vélo Gare Maritime", "Vélo Hôtel de Ville", "Vélo Université"), bikes.names())
        assertEquals(activity.getString(R.string.other_modes_bikes, 5, 7), bikes.rows()[0].findViewById<TextView>(R.id.other_mode_availability).text.toString())

        // the search box narrows the tab shown
        screen.onQueryTextChange("univ")
        assertEquals(listOf("Vélo Université"), bikes.names())
        screen.onClose()
        assertEquals(3, bikes.listView.adapter.count)

        // the parks' tab, with their free places
        pager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        val parks = screen.childFragmentManager.fragments.filterIsInstance<ParksListFragment>().single()
        await("the parks come") { parks.listView.adapter.count > 0 }
        assertEquals(listOf("Parking Centre"), parks.names())
        assertEquals(activity.getString(R.string.other_modes_parks, 57, 200), parks.rows()[0].findViewById<TextView>(R.id.other_mode_availability).text.toString())
    }
}
