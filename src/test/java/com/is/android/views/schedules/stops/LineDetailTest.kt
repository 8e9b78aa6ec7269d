/*
 * Drives the app to a line's detail in Robolectric, against a local back end and with a fixed
 * network clock. The open extension, also used by other tests, waits for the lines list, taps the
 * row whose line short name matches, and returns the detail fragment once navigation shows it. The
 * test opens bus 2 and checks its tabs, its stops in order and the real-time markers drawn on a
 * fake map. It then goes back and opens T1, whose middle tab loads a plan image from the server.
 */
package com.`is`.android.views.schedules.stops

import android.view.View
import android.webkit.WebView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Data
import com.calberio.route.loadBackEnd
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayout
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.tools.mapWithoutPlayServices
import com.`is`.android.tools.markersWithoutPlayServices
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.firstStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.lines.v2.LinesAdapter
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import com.`is`.android.views.schedules.realtime.RealTimeFragment
import com.`is`.android.views.schedules.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId

/** Schedules > Lines: the line named so opens. */
internal fun MainCalbeRio.open(line: String): LineDetailTabFragment {
    // Both waits are needed: the list view exists before its adapter holds any line items.
    until("the lines page is shown") { findViewById<RecyclerView>(R.id.recycle_view_lines) != null }
    val list = findViewById<RecyclerView>(R.id.recycle_view_lines)
    val adapter = list.adapter as LinesAdapter<*>
    fun shown() = adapter.items.orEmpty().filterIsInstance<LinesAdapterItem>().mapNotNull { it.line?.sname }
    until("the lines come") { shown().isNotEmpty() }
    // A name missing from the list gives -1 from indexOfFirst, so no holder is found and !!
    // throws.
    list.laidOut().findViewHolderForAdapterPosition(adapter.items!!.indexOfFirst { (it as? LinesAdapterItem)?.line?.sname == line })!!.itemView.performClick()
    until("the line opens") { navController.getCurrentFragment() is LineDetailTabFragment }
    return navController.getCurrentFragment() as LineDetailTabFragment
}

/**
 * Schedules > a line opens its detail: a bus line's stops in line order and its vehicles under way on a map, the
 * tram's plan, each line's traffic information.
 */
@RunWith(RobolectricTestRunner::class)
class LineDetailTest {

    @After
    fun tearDown() {
        // Data.clock is set per test and outlives it, so it goes back to the system UTC clock
        // after each test.
        Data.clock = Clock.systemUTC()
    }

    /**
     * Reads every tab of tab_layout in order. The tabs are looked up on the activity, so they
     * belong to whichever line detail is current.
     */
    private fun MainCalbeRio.tabs() = findViewById<TabLayout>(R.id.tab_layout).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!! } }

    @Test
    fun aBusLineShowsItsStopsAndVehiclesAndTheTramItsPlan() {
        // a Tuesday at 10:05, network time: the buses run
        Data.clock = Clock.fixed(LocalDateTime.of(2026, 12, 15, 10, 5).atZone(ZoneId.of("UTC")).toInstant(), ZoneId.of("UTC"))
        // the loading signs turn for ever: frames come only as time passes
        ShadowChoreographer.setPaused(true)
        // The address is stored, and loadBackEnd, the marker setup and firstStart all run, before
        // the activity is built, so the activity starts against the local server.
        val base = BackendServer.start()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        loadBackEnd()
        markersWithoutPlayServices()
        firstStart()
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        activity.findViewById<View>(R.id.navigation_schedules).performClick()

        val bus = activity.open("2")
        // Three tabs are expected, and the middle one depends on the line: real time for this bus,
        // plan for the tram.
        until("the tabs show") { activity.tabs().size == 3 }
        assertEquals(listOf(R.string.stops, R.string.line_detail_real_time, R.string.traffic_info).map { activity.getString(it) },
            activity.tabs().map { it.text.toString() })
        val stops = bus.childFragmentManager.fragments.filterIsInstance<LineStopsFragment>().single()
        val list = stops.requireView().findViewById<RecyclerView>(R.id.stoplist)
        // An adapter that is still unset or empty both count as not yet loaded.
        until("the stops come") { !(list.adapter as? LineStopsAdapter)?.data.isNullOrEmpty() }
        assertEquals(listOf("Port de Pêche", "Marché Central", "Hôpital", "Stade", "Aéroport"), (list.adapter as LineStopsAdapter).data.map { it.name })

        // the real-time tab puts the line's stops and its vehicles under way (a bus each way) on its map
        activity.tabs()[1].select()
        until("the real-time tab opens") { bus.childFragmentManager.fragments.any { it is RealTimeFragment } }
        val realTime = bus.childFragmentManager.fragments.filterIsInstance<RealTimeFragment>().single()
        val markers = mutableListOf<MarkerOptions>()
        realTime.onMapReady(mapWithoutPlayServices(markers))
        // Stop markers carry the stop's name as title, and untitled ones are counted as vehicles;
        // two of them means one bus each way.
        until("the vehicles are on the map") { markers.count { it.title == null } >= 2 }
        // distinct drops a stop drawn more than once, and sorting both sides ignores the order of
        // drawing.
        assertEquals(listOf("Port de Pêche", "Marché Central", "Hôpital", "Stade", "Aéroport").sorted(), markers.mapNotNull { it.title }.distinct().sorted())
        assertEquals(View.GONE, realTime.requireView().findViewById<View>(R.id.noLiveVehiclesLayout).visibility)
        // With the no-vehicles layout gone and the progress layout hidden, the map is in neither
        // an empty nor a loading state.
        assertTrue(!realTime.requireView().findViewById<View>(R.id.progressLayout).isShown)

        // the tram has its plan
        activity.navController.popBack()
        // Waits for navigation to leave the bus's detail before opening the tram, so open does not
        // return the old fragment.
        until("back on the lines") { activity.navController.getCurrentFragment() !is LineDetailTabFragment }
        activity.open("T1")
        // The first tab's text is checked along with the count while the tram's tabs replace the
        // bus's.
        until("the tabs show") { activity.tabs().firstOrNull()?.text == activity.getString(R.string.stops) && activity.tabs().size == 3 }
        assertEquals(listOf(R.string.stops, R.string.line_detail_plan, R.string.traffic_info).map { activity.getString(it) },
            activity.tabs().map { it.text.toString() })
        activity.tabs()[1].select()
        until("the plan is shown") { activity.findViewById<WebView>(R.id.webPage) != null }
        // The plan is a file on the local server, so its URL is the server base followed by a
        // files path.
        assertEquals(base + "files/plan-tram-ferry.png", shadowOf(activity.findViewById<WebView>(R.id.webPage)).lastLoadedUrl)
    }
}
