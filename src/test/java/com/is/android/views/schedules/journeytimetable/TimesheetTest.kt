/*
 * Opens the timetable from a stop's next departures and checks its three tabs against the local
 * back end. Each test runs with the back end's clock fixed and frames paused, and tearDown
 * restores the system clock. departuresOf goes to the stops page of Schedules, searches a query,
 * opens the first stop found and returns its next-departures list. One test opens a bus departure
 * and checks the timesheet's cells and layout, the first and last departures, the current course
 * and the traffic information. Two others open the first row of a departures board: one checks its
 * course, the other that leaving and returning to the app rebuilds the course without a second
 * header or map.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Data
import com.google.android.material.tabs.TabLayout
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.base.ScheduleDelegationAdapter
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.model.NextDepartureTimeboardsAdapterItem
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem
import com.`is`.android.views.schedules.until
import com.`is`.android.domain.schedules.vehiclejourney.Timetable
import com.`is`.android.views.disruptions.linedisruptionsv2.LineDisruptionsV2Fragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId

/** From a stop's next departures, a bus departure opens the timetable: the day's times, the trip's current course, the line's traffic information. */
@RunWith(RobolectricTestRunner::class)
class TimesheetTest {

    /** Both tests at 10:05 on a Tuesday; the real-time sign blinks for ever, so frames come only as time passes. */
    @Before
    fun setUp() {
        // The back end's clock is fixed at a set morning time in UTC, so the departure times and
        // the current course are the same on every run.
        Data.clock = Clock.fixed(LocalDateTime.of(2026, 12, 15, 10, 5).atZone(ZoneId.of("UTC")).toInstant(), ZoneId.of("UTC"))
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        // Puts the system clock back so later tests in the same process do not keep the fixed
        // time.
        Data.clock = Clock.systemUTC()
    }

    /**
     * Depth-first walk that collects each TextView's text in child order, and nothing from other
     * leaves; for example, an hour row with "6h", "18" and "38" yields those three strings in that
     * order.
     */
    private fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    /** Schedules > Stops > search > the first stop found: its next departures' list. */
    private fun departuresOf(activity: MainCalbeRio, query: String): RecyclerView {
        activity.findViewById<View>(R.id.navigation_schedules).performClick()
        val strip = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The stops page is tab index 2, so the strip must have all four tabs before it can be
        // selected.
        until("the tab strip shows") { strip.tabCount == 4 }
        strip.getTabAt(2)!!.select()
        val menu = activity.findViewById<Toolbar>(R.id.mainInstantToolbar).menu
        // The search item appears in the toolbar menu only once the stops page is shown, so it is
        // waited for before being expanded.
        until("the stops page's search shows") { menu.findItem(R.id.action_search) != null }
        val search = menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery(query, false)
        // Passes only when the list is non-empty and every item is a stop row; a list still
        // holding other row types does not pass.
        until("the stop is found") { (activity.findViewById<RecyclerView>(R.id.recycleStops)?.adapter as? ScheduleDelegationAdapter<*>)?.items?.let { it.isNotEmpty() && it.all { i -> i is StopsAdapterItem } } == true }
        activity.findViewById<RecyclerView>(R.id.recycleStops).laidOut().getChildAt(0).performClick()
        // Waits through both navigation and loading: the current fragment must be the
        // next-departures fragment and its adapter must have items.
        until("its departures show") { ((activity.navController.getCurrentFragment() as? NextDeparturesFragment)?.view?.findViewById<RecyclerView>(R.id.results_list)?.adapter as? NextDeparturesV2Adapter)?.items?.isNotEmpty() == true }
        // Read again from the current fragment, so the list returned is the one whose items were
        // just seen.
        return activity.navController.getCurrentFragment()!!.requireView().findViewById(R.id.results_list)
    }

    @Test
    fun aBusDepartureAtTheMarketOpensItsTimetableAndCurrentCourse() {
        val activity = laterStart().get()
        val list = departuresOf(activity, "march")
        val strip = activity.findViewById<TabLayout>(R.id.tab_layout)
        val items = (list.adapter as NextDeparturesV2Adapter).items
        // indexOfFirst gives -1 if no B3 time row exists, and the holder lookup below would then
        // fail.
        val bus = items.indexOfFirst { it is NextDepartureDirectionTimeAdapterItem && it.nextDeparture.lineid == "B3" }
        // Scrolling first brings the row into the laid-out range, so
        // findViewHolderForAdapterPosition finds a holder.
        list.scrollToPosition(bus)
        list.laidOut().findViewHolderForAdapterPosition(bus)!!.itemView.performClick()
        until("the timetable opens") { activity.navController.getCurrentFragment() is JourneyTimetableTabFragment }
        val tab = activity.navController.getCurrentFragment() as JourneyTimetableTabFragment
        // The titles are compared in order, timesheet, traffic info, current course, which fixes
        // the indexes 1 and 2 selected below.
        until("its tabs show") { (0 until strip.tabCount).map { strip.getTabAt(it)!!.text.toString() } == listOf(R.string.timesheet, R.string.traffic_info, R.string.journey_timetable).map { activity.getString(it) } }
        // the day's times of the bus towards the beach, each cell its minute
        val timesheet = tab.childFragmentManager.fragments.filterIsInstance<JourneyTimetableTimesheetFragment>().single()
        until("the times come") { timesheet.view?.findViewById<View>(R.id.table_timesheet)?.isShown == true }
        // Empty cells are dropped, leaving hour labels and minutes in reading order: hour 6, its
        // minutes 18, 38 and 58, then hour 7.
        val cells = timesheet.requireView().findViewById<View>(R.id.table_timesheet).texts().filter { it.isNotEmpty() }
        assertEquals(listOf("6h", "18", "38", "58", "7h"), cells.take(5))
        // Every cell is two digits or digits followed by h, so no other text sits in the grid.
        assertTrue(cells.all { it.matches(Regex("\\d\\d|\\d+h")) })
        // Tops only mean something after layout, so this waits for the first hour's row to have a
        // visible rectangle with a height.
        until("its first hour's row is laid out on screen, with a height") { Rect().let { timesheet.requireView().findViewById<ViewGroup>(R.id.table_timesheet).getChildAt(0).getGlobalVisibleRect(it) && it.height() > 0 } }
        // the hour's minutes lie in one row
        val batch = timesheet.requireView().findViewById<ViewGroup>(R.id.table_timesheet).getChildAt(0).findViewById<ViewGroup>(R.id.timetable_batch)
        // Gathers the tops of the non-empty minute cells; a single distinct top means the minutes
        // sit on one line rather than wrapping.
        assertEquals(1, (0 until batch.childCount).map { batch.getChildAt(it) }.filter { (it as? TextView)?.text?.isNotEmpty() == true }.map { it.top }.distinct().size)
        // opened from a departure, the timetable has no direction to show: no "To" with nothing, no blank button
        assertFalse(timesheet.requireView().findViewById<View>(R.id.label_destination_stop).isShown || timesheet.requireView().findViewById<View>(R.id.button_change_direction).isShown)
        // the day's first and last departures from the market
        assertEquals("First departure 06h18, last departure 20h18", timesheet.requireView().findViewById<TextView>(R.id.firstLastDepartureInfoText).text.toString())
        // the trip's current course: the stops still ahead of it (it leaves the fishing port in a few minutes)
        strip.getTabAt(2)!!.select()
        // single() fails if the course fragment is missing from the tab's children or is present
        // twice.
        val course = tab.childFragmentManager.fragments.filterIsInstance<JourneyTimetableCurrentCourseFragment>().single()
        until("the trip's stops come") { (course.listView.adapter?.count ?: 0) > 0 }
        // mapNotNull skips items that are not Timetable or have no stop name, so only the stops'
        // names remain, in adapter order.
        val stops = course.listView.adapter.let { a -> (0 until a.count).mapNotNull { (a.getItem(it) as? Timetable)?.stopPoint?.name } }
        assertEquals(listOf("Port de Pêche", "Marché Central", "Hôtel de Ville", "Plage Nord"), stops)
        // the line's traffic information
        strip.getTabAt(1)!!.select()
        val info = tab.childFragmentManager.fragments.filterIsInstance<LineDisruptionsV2Fragment>().single()
        // Waits on text content, since the disruptions arrive after the tab is shown.
        until("the line's traffic information comes") { info.requireView().texts().contains("Line 3 cut at Plage Nord") }
    }

    @Test
    fun aRowOfTheHospitalsDeparturesBoardOpensItsTripsCurrentCourse() {
        val activity = laterStart().get()
        val list = departuresOf(activity, "hôp")
        val strip = activity.findViewById<TabLayout>(R.id.tab_layout)
        // the board's first row: bus 2 towards the airport, leaving in a minute
        val row = (list.adapter as NextDeparturesV2Adapter).items.indexOfFirst { it is NextDepartureTimeboardsAdapterItem }
        assertEquals("> Aéroport", list.laidOut().findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tvNomStation).text.toString())
        // The list was laid out on the line above, so the holder is found without laying it out
        // again.
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        until("the timetable opens") { activity.navController.getCurrentFragment() is JourneyTimetableTabFragment }
        val tab = activity.navController.getCurrentFragment() as JourneyTimetableTabFragment
        until("its tabs show") { strip.tabCount == 3 }
        strip.getTabAt(2)!!.select()
        val course = tab.childFragmentManager.fragments.filterIsInstance<JourneyTimetableCurrentCourseFragment>().single()
        // childCount waits for rows on screen, not only for items in the adapter.
        until("the trip's stops show on screen") { course.listView.childCount > 0 }
        val stops = course.listView.adapter.let { a -> (0 until a.count).mapNotNull { (a.getItem(it) as? Timetable)?.stopPoint?.name } }
        // The whole trip in order, from the hospital to the airport.
        assertEquals(listOf("Hôpital", "Stade", "Aéroport"), stops)
    }

    @Test
    fun theTripsCurrentCourseSeenAgainAfterLeavingTheAppKeepsOneHeaderAndOneMap() {
        // The activity's controller is kept, not only the activity, so its lifecycle can be driven
        // later.
        val app = laterStart()
        val activity = app.get()
        val list = departuresOf(activity, "hôp")
        val strip = activity.findViewById<TabLayout>(R.id.tab_layout)
        list.laidOut().findViewHolderForAdapterPosition((list.adapter as NextDeparturesV2Adapter).items.indexOfFirst { it is NextDepartureTimeboardsAdapterItem })!!.itemView.performClick()
        until("the timetable opens") { activity.navController.getCurrentFragment() is JourneyTimetableTabFragment }
        val tab = activity.navController.getCurrentFragment() as JourneyTimetableTabFragment
        until("its tabs show") { strip.tabCount == 3 }
        strip.getTabAt(2)!!.select()
        val course = tab.childFragmentManager.fragments.filterIsInstance<JourneyTimetableCurrentCourseFragment>().single()
        // A local function, so each call lists the map fragments present at that moment.
        fun maps() = course.childFragmentManager.fragments.filterIsInstance<JourneyTimetableMapFragment>()
        // The reference is taken only once there is a header and a map, so the first map is the
        // one compared with below.
        until("the trip's stops show under the mode's header, with their map") { course.listView.headerViewsCount == 1 && maps().isNotEmpty() }
        // single() also checks that only one map exists before the round trip.
        val map = maps().single()
        // the user goes to the home screen and comes back: the course is asked again
        app.pause().stop().restart().start().resume()
        // The wait ends once a map instance other than the first is present, which shows the
        // course has been rebuilt.
        until("the course and its map come again") { maps().any { it !== map } }
        // After the rebuild there is still one header and one map, so the old ones are not kept
        // beside the new.
        assertEquals(1, course.listView.headerViewsCount)
        assertEquals(1, maps().size)
    }
}
