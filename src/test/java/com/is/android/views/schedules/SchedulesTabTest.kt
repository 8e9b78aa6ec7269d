package com.`is`.android.views.schedules

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.google.android.material.tabs.TabLayout
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.base.ScheduleDelegationAdapter
import com.`is`.android.views.schedules.lines.v2.LinesAdapter
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import com.`is`.android.views.schedules.lines.v2.LinesFragment
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem
import com.`is`.android.views.schedules.stops.v2.StopsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The schedules tab shows its title and the network's pages under it, opens on the lines, which come from the
 * back end and narrow as one types; the stops page finds the stops named as typed in the toolbar's search, and a stop
 * opens its next departures.
 */
@RunWith(RobolectricTestRunner::class)
class SchedulesTabTest {

    private fun <T> await(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // the lines presenter asks the back end 300 ms after the last change
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            assertTrue("the back end answers in time", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    /** Lets a tenth of a second pass, its frames drawn. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun LinesFragment.shownLines(): List<String>? =
        (requireView().findViewById<RecyclerView>(R.id.recycle_view_lines).adapter as LinesAdapter<*>).items
            ?.filterIsInstance<LinesAdapterItem>()?.mapNotNull { it.line?.sname }?.takeIf { it.isNotEmpty() }

    @Test
    fun theTabShowsTheNetworksPagesTheLinesAndTheStopsFoundByName() {
        // the next departures' real-time sign blinks for ever: frames come only as time passes
        ShadowChoreographer.setPaused(true)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        firstStart()
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        activity.findViewById<View>(R.id.navigation_schedules).performClick()
        settle()
        val tab = activity.navController.getCurrentFragment() as SchedulesTabFragment

        // the tab's title and its strip of the network's pages (favourites, lines, stops and flights) stay shown
        val toolbar = activity.findViewById<Toolbar>(R.id.mainInstantToolbar)
        until("the tab is shown") { toolbar.title != null }
        assertEquals(activity.getString(R.string.bottom_bar_item_schedules), toolbar.title)
        val strip = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertTrue(toolbar.isShown && strip.isShown)
        assertEquals(
            listOf(R.string.favorite, R.string.schedules_tab_lines_title, R.string.stops, R.string.flights).map { activity.getString(it) },
            (0 until strip.tabCount).map { strip.getTabAt(it)!!.text.toString() }
        )
        // with no favourite kept it opens on the lines
        val pager = tab.requireView().findViewById<ViewPager>(R.id.pager)
        assertEquals(1, pager.currentItem)
        val adapter = pager.adapter as ModePagerAdapter
        val lines = adapter.getFragment(1) as LinesFragment
        // the lines of the town's sub-network, kept at the first start
        assertEquals(listOf("T1", "2", "3"), await { lines.shownLines() })
        // the lines to the fishing port, by their long name
        lines.onQueryTextChange("port de p")
        assertEquals(listOf("2", "3"), await { lines.shownLines()?.takeIf { it.size < 3 } })
        lines.onClose()
        assertEquals(3, await { lines.shownLines()?.takeIf { it.size == 3 } }.size)

        // the stops page: its search in the toolbar finds the harbour, which opens its next departures
        strip.getTabAt(2)!!.select()
        settle()
        val stops = adapter.getFragment(2) as StopsFragment
        val search = toolbar.menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("maritime", false)
        val list = stops.requireView().findViewById<RecyclerView>(R.id.recycleStops)
        until("the stops come") { (list.adapter as ScheduleDelegationAdapter<*>).items!!.all { it is StopsAdapterItem } }
        list.laidOut()
        assertEquals(1, list.childCount)
        list.getChildAt(0).performClick()
        until("the next departures open") { activity.navController.getCurrentFragment() is NextDeparturesFragment }
        settle()
        assertEquals("Gare Maritime", toolbar.title)
    }
}
