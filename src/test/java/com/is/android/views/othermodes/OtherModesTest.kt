/*
 * Starts the back end and stores its address, then opens Menu > Other modes through the menu's
 * first section and checks the screen's pager titles and their order. The bike-sharing tab is
 * checked for its stations' names and the first station's availability text. The screen's search
 * is then applied and cleared, and the fourth tab is selected so the parks' list can be checked
 * the same way. The two private helpers read rows straight from a list fragment's adapter. This
 * lets names and availability be checked without the list being laid out or scrolled.
 */
package com.`is`.android.views.othermodes

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.google.android.material.tabs.TabLayout
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.firstStart
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Menu > Other modes (the network lays out its moving modes) has the network's tabs under its title; they list the
 * bike-sharing stations with their bikes and the parks with their free places from the back end, and the search narrows them.
 */
@RunWith(RobolectricTestRunner::class)
class OtherModesTest {

    /**
     * Each position's row is made by `getView` with no view to reuse, so every row is fresh and
     * follows the adapter's order.
     */
    private fun OtherModeListFragment.rows() = (0 until listView.adapter.count).map { listView.adapter.getView(it, null, listView) }
    /**
     * Names come out in adapter order, so comparing lists checks the order as well as the content.
     */
    private fun OtherModeListFragment.names() = rows().map { it.findViewById<TextView>(R.id.other_mode_name).text.toString() }

    @Test
    fun theScreenHasTheNetworksTabsAndItsListsShowTheStationsAndParks() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        firstStart()
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        // Tapping the menu tab queues its fragment; the idle below lets it show before its rows
        // are read.
        activity.findViewById<View>(R.id.navigation_menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first section's direct children are searched; `single` fails if the entry is
        // missing or appears twice.
        val rows = activity.findViewById<LinearLayout>(R.id.container_first_section).let { s -> (0 until s.childCount).map { s.getChildAt(it) } }
        val entry = rows.single { it.findViewById<TextView>(R.id.pmr_title).text == activity.getString(R.string.nav_other_modes) }
        (entry.findViewById<TextView>(R.id.pmr_title).parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if the tap did not navigate to the other-modes screen.
        val screen = activity.navController.getCurrentFragment() as OtherModesTabFragment

        // the network's other modes, in its order
        val pager = screen.requireView().findViewById<ViewPager>(R.id.pager)
        // The titles must match in this exact order, which puts the parks at index 3 for the tab
        // selected further down.
        assertEquals(
            listOf(R.string.mode_bike_sharing, R.string.mode_carsharing, R.string.parkandride, R.string.mode_park).map { activity.getString(it) },
            (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
        )
        // Exactly one bike-sharing list must be among the screen's child fragments.
        val bikes = screen.childFragmentManager.fragments.filterIsInstance<BikeSharingStationListFragment>().single()
        // Stations arrive from the back end after the screen shows, so the count is polled.
        until("the stations come") { bikes.listView.adapter.count > 0 }
        assertEquals(listOf("Vélo Gare Maritime", "Vélo Hôtel de Ville", "Vélo Université"), bikes.names())
        // The first row must read the availability string formatted with 5 and 7 for "Vélo Gare
        // Maritime".
        assertEquals(activity.getString(R.string.other_modes_bikes, 5, 7), bikes.rows()[0].findViewById<TextView>(R.id.other_mode_availability).text.toString())

        // the search box narrows the tab shown
        screen.onQueryTextChange("univ")
        // The lowercase "univ" keeps "Vélo Université", so the narrowing ignores case.
        assertEquals(listOf("Vélo Université"), bikes.names())
        // Closing the search brings back all three stations.
        screen.onClose()
        assertEquals(3, bikes.listView.adapter.count)

        // the parks' tab, with their free places: the screen's title and its strip stay shown once its map is up
        val strip = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The screen's title and tab strip are checked before the parks tab is shown, then again
        // through `strip` once it is.
        assertEquals(activity.getString(R.string.nav_other_modes), activity.findViewById<Toolbar>(R.id.mainInstantToolbar).title)
        assertTrue(strip.isShown)
        // Index 3 is the parks' tab, by the title order asserted above.
        strip.getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val parks = screen.childFragmentManager.fragments.filterIsInstance<ParksListFragment>().single()
        // The parks load only once their tab is shown, so their count is polled too.
        until("the parks come") { parks.listView.adapter.count > 0 }
        assertEquals(listOf("Parking Centre"), parks.names())
        // The park's availability must be the parks string formatted with 57 and 200.
        assertEquals(activity.getString(R.string.other_modes_parks, 57, 200), parks.rows()[0].findViewById<TextView>(R.id.other_mode_availability).text.toString())
    }
}
