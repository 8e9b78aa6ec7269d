package com.`is`.android.views.roadmapv2

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.domain.AddAvoidLineService
import com.calberio.route.domain.AddAvoidStopService
import com.calberio.route.journeys
import com.calberio.route.keepJourney
import com.calberio.route.roadMap
import com.calberio.route.route
import com.calberio.route.tab
import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.result.ResultFragment
import com.`is`.android.R
import com.`is`.android.domain.favorites.journey.datasource.LegacyFavoriteJourneyManager
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.authentication.login.texts
import com.`is`.android.views.favorites.FavoriteTabFragment
import com.`is`.android.views.favorites.favoritetrips.FavoriteJourneyListFragment
import com.`is`.android.views.laterStart
import com.`is`.android.views.roadmapv2.timeline.RoadMapV2TimelineAdapter
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.views.tapMenuEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** The trip form's avoided lines and stops, from a ride of the road map; the road map keeps its journey. */
@RunWith(RobolectricTestRunner::class)
class RoadMapTest {

    private fun MainCalbeRio.ride() = getViewModel<RoadMapViewModel>().getCurrentJourney().value!!.steps.filterIsInstance<PTStep>().first()

    /** The journeys that the transport tab lists. */
    private fun RouteFragment.listed() = childFragmentManager.fragments.filterIsInstance<ResultFragment>()
        .single { it.requireArguments().getSerializable(ResultFragment.INTENT_ITINERARY_TYPE) == AppNetwork.Layouts.Itinerary.TRANSPORT }
        .viewModel.list.value.orEmpty().filterIsInstance<JourneyItem.Result.Route>()

    /**
     * Taps the overflow of the road map's ride, then its item [item]: the road map pops back to the route at once, which
     * searches again; the system then starts the route's [service], which keeps what is avoided on its worker.
     * The journeys that the route listed on its return.
     */
    private fun MainCalbeRio.avoid(route: RouteFragment, roadMap: RoadMapFragment, item: Int, service: Class<out Service>): List<JourneyItem.Result.Route> {
        val before = route.listed()
        val timeline = roadMap.requireView().findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view).laidOut()
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices()
        (0 until timeline.childCount).map { timeline.getChildAt(it) }.first { it.findViewById<View>(R.id.lineIcon) != null }
            .findViewById<View>(R.id.step_overflow).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
        until("the route comes back and searches again") { navController.getCurrentFragment() is RouteFragment && route.listed().let { it.isNotEmpty() && it != before } }
        val onReturn = route.listed()
        val started = Robolectric.buildService(service, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService).create().startCommand(0, 1).get()
        until("the service is done") { shadowOf(started).isStoppedBySelf }
        return onReturn
    }

    /** What the route lists as avoided, shown: a stop by its name, a line by its icon ("line"). */
    private fun RouteFragment.avoided(): List<String> {
        val chips = requireView().findViewById<RecyclerView>(R.id.avoidRecycler)
        if (chips.visibility != View.VISIBLE) return emptyList()
        // a chip added before those shown is off the screen's start: the user swipes back to it
        chips.scrollToPosition(0)
        chips.laidOut()
        return (0 until chips.childCount).map { chips.getChildAt(it).findViewById<TextView>(R.id.stopName)?.text?.toString() ?: "line" }
    }

    @Test
    fun aRidesStopThenItsLineAvoidedRunTheSearchAgainWithoutThem() {
        val home = laterStart().get()
        val route = home.route(from = "Gare" to "Gare Maritime", to = "Univ" to "Université")
        var roadMap = home.roadMap(route.tab(0).journeys().first())
        assertEquals("Gare Maritime", home.ride().from.name)
        // the ride's boarding stop lists its next departures, the first the ride's own (in minutes when near)
        val next = roadMap.requireView().findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view).laidOut().findViewById<View>(R.id.nextDepartureLayout)
        val first = next.findViewById<View>(R.id.nextDepartureFirstItem).findViewById<TextView>(R.id.next_departure_time).text.toString()
        assertTrue("$first ${texts(next)}", next.isShown && "Next departures" in texts(next) && (first == home.ride().departureHour.replace('h', ':') || first.endsWith("min")))
        // the timeline's rail ends at the arrival: it runs on through none of the price and CO₂ rows below
        val timeline = roadMap.requireView().findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view)
        val rail = mutableListOf<Float>()
        timeline.getItemDecorationAt(0).onDraw(object : Canvas() { override fun drawLine(x0: Float, y0: Float, x1: Float, y1: Float, p: Paint) { rail += y1 } }, timeline, RecyclerView.State())
        val arrival = timeline.findViewHolderForAdapterPosition((timeline.adapter as RoadMapV2TimelineAdapter).getArrivalItemIndex())!!.itemView
        assertTrue("$rail ${arrival.bottom}", rail.isNotEmpty() && rail.all { it <= arrival.bottom })

        // the ride's stop: once kept, the route lists it and searches again, boarding elsewhere
        var onReturn = home.avoid(route, roadMap, R.id.roadmap_step_avoid_stop, AddAvoidStopService::class.java)
        until("the route lists the stop avoided and searches again") { route.avoided() == listOf("Gare Maritime") && route.listed().let { it.isNotEmpty() && it != onReturn } }
        roadMap = home.roadMap(route.tab(0).journeys().first())
        assertTrue(home.ride().from.name != "Gare Maritime")

        // its line: the search runs again without it
        val line = home.ride().line
        onReturn = home.avoid(route, roadMap, R.id.roadmap_step_avoid_line, AddAvoidLineService::class.java)
        until("the route lists the line avoided and searches again") { route.avoided().sorted() == listOf("Gare Maritime", "line") && route.listed().let { it.isNotEmpty() && it != onReturn } }
        assertTrue(line.id !in route.listed().flatMap { it.steps }.filterIsInstance<JourneyItem.Result.Route.Step.Line>().map { it.id })
    }

    @Test
    fun aRideOnACriticalDisruptionTellsItAndAvoidingItSearchesAgainWithoutItsLine() {
        val home = laterStart().get()
        val route = home.route(from = "Marché" to "Marché Central", to = "Plage" to "Plage Nord")
        fun List<JourneyItem.Result.Route>.lines() = map { j -> j.steps.filterIsInstance<JourneyItem.Result.Route.Step.Line>().map { it.id } }
        val rows = route.tab(0).journeys()
        val roadMap = home.roadMap(rows[route.listed().lines().indexOfFirst { "B3" in it }])
        // the ride's disruption is told above its list, and the network's option offers to avoid it
        val timeline = roadMap.requireView().findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view).laidOut()
        val title = timeline.findViewById<TextView>(R.id.step_alert_traffic_header_label)
        assertTrue("${title.width}", title.text.toString() == "Line 3 cut at Plage Nord" && title.isShown && title.width > 0)
        val before = route.listed()
        timeline.findViewById<View>(R.id.avoid_disruption_button).performClick()
        until("the route comes back and searches again") { home.navController.getCurrentFragment() is RouteFragment && route.listed().let { it.isNotEmpty() && it != before } }
        assertTrue(route.listed().lines().toString(), route.listed().lines().none { "B3" in it })
    }

    @Test
    fun theRoadMapsMenuKeepsItsJourneyWhichTheFavouritesJourneysPageLists() {
        val home = laterStart().get()
        val id = home.keepJourney("Campus", reminder = false)
        assertEquals(id, LegacyFavoriteJourneyManager.getInstance().getFavoriteJourneyWithName("Campus")!!.journey.id)
        // kept once: the menu offers it no more
        home.invalidateOptionsMenu()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.findViewById<Toolbar>(R.id.mainInstantToolbar).menu.findItem(R.id.roadmap_add_favorite).isVisible)

        home.tapMenuEntry(home.getString(R.string.menu_item_favorites))
        val tab = home.navController.getCurrentFragment() as FavoriteTabFragment
        tab.requireView().findViewById<ViewPager>(R.id.pager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val page = tab.childFragmentManager.fragments.filterIsInstance<FavoriteJourneyListFragment>().single()
        val row = page.requireView().findViewById<RecyclerView>(R.id.results_list).laidOut().getChildAt(0)
        assertEquals("Campus", row.findViewById<TextView>(R.id.favorite_title).text.toString())
    }

    @Test
    fun aJourneyKeptWithAReminderRingsAsANotificationNamingItAlsoAfterARestart() {
        val home = laterStart().get()
        // reminded as the journey leaves (by default ten minutes before, already past for the stand-in's next departures)
        PreferenceManager.getDefaultSharedPreferences(home).edit().putInt("pref_journey_notification_minute", 0).commit()
        home.keepJourney("Campus", reminder = true)
        val alarmManager = home.getSystemService(AlarmManager::class.java)
        val alarms = shadowOf(alarmManager)
        until("its reminder is set") { alarms.peekNextScheduledAlarm() != null }

        // the phone restarts: its alarms are gone, the reminders are set again
        alarmManager.cancel(alarms.peekNextScheduledAlarm()!!.operation)
        home.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        until("its reminder is set again") { alarms.peekNextScheduledAlarm() != null }

        // it rings: a notification names the journey
        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertTrue(shadowOf(notification).contentTitle.toString(), shadowOf(notification).contentTitle.contains("Campus"))
    }
}
