package com.`is`.android.views.schedules.lines

import android.graphics.Rect
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.Data
import com.google.android.material.tabs.TabLayout
import com.`is`.android.R
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesLayout
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2Adapter
import com.`is`.android.views.schedules.journeytimetable.JourneyTimetableTabFragment
import com.`is`.android.views.schedules.journeytimetable.JourneyTimetableTimesheetFragment
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem
import com.`is`.android.views.schedules.stops.LineStopPointsDirectionAdapter
import com.`is`.android.views.schedules.stops.LineStopPointsDirectionFragment
import com.`is`.android.views.schedules.stops.open
import com.`is`.android.views.schedules.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Bus 3's schedules are searched by stop point and direction: Schedules > Lines > 3 lists the stop points of
 * a direction under "To <terminus>", whose button turns to the other direction; a stop point's departure opens its
 * timetable in that direction, whose star keeps the stop point with that direction and its destination.
 */
@RunWith(RobolectricTestRunner::class)
class StopPointsLineTest {

    @After
    fun tearDown() {
        Data.clock = Clock.systemUTC()
    }

    private fun View.shownOnScreen() = isShown && Rect().let { getGlobalVisibleRect(it) && it.height() > 0 }

    /** The direction header as it reads ("To" and the destination apart, or touching), and whether its swap button shows an image. */
    private fun View.header(): Pair<String, Boolean> {
        val label = findViewById<TextView>(R.id.label_destination_stop)
        val destination = findViewById<TextView>(R.id.text_destination_stop)
        val button = findViewById<ImageButton>(R.id.button_change_direction)
        return "${label.text}${if (destination.left > label.right) " " else ""}${destination.text}" to (button.shownOnScreen() && button.drawable != null)
    }

    @Test
    fun theReturnDirectionOfAStopPointIsKeptFromItsTimetable() {
        // a Tuesday at 10:05, network time: the buses run
        Data.clock = Clock.fixed(LocalDateTime.of(2026, 12, 15, 10, 5).atZone(ZoneId.of("UTC")).toInstant(), ZoneId.of("UTC"))
        // the real-time sign blinks for ever: frames come only as time passes
        ShadowChoreographer.setPaused(true)
        val activity = laterStart().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.mainInstantToolbar)
        activity.findViewById<View>(R.id.navigation_schedules).performClick()
        val line = activity.open("3")

        // its stop points towards the beach, on screen under the direction header, and no Retry
        fun page() = line.childFragmentManager.fragments
            .filterIsInstance<LineStopPointsDirectionFragment>().singleOrNull()?.view
        until("its stop points page is made") { page() != null }
        val page = page()!!
        val list = page.findViewById<RecyclerView>(R.id.stoplist)
        fun names() = (list.adapter as? LineStopPointsDirectionAdapter)?.data.orEmpty().map { it.name }
        fun lastShown() = list.getChildAt(list.childCount - 1)?.takeIf { it.shownOnScreen() }?.findViewById<TextView>(R.id.name)?.text?.toString()
        until("the stop points show") { list.childCount > 0 && list.getChildAt(0).shownOnScreen() }
        assertEquals(listOf("Port de Pêche", "Marché Central", "Hôtel de Ville", "Plage Nord"), names())
        list.scrollToPosition(3)
        until("the list scrolls to the beach") { lastShown() == "Plage Nord" }
        assertEquals("To Plage Nord" to true, page.header())
        assertFalse(page.findViewById<View>(R.id.refreshButton).isShown)

        // the other direction, then its stop at the town hall, found by the search
        page.findViewById<View>(R.id.button_change_direction).performClick()
        until("the return direction shows") { page.header().first == "To Port de Pêche" && names().firstOrNull() == "Plage Nord" }
        val search = page.findViewById<SearchView>(R.id.search_view)
        assertTrue(search.shownOnScreen())
        search.setQuery("zqx", false)
        until("no stop is named so") { names().isEmpty() && list.childCount == 0 }
        search.setQuery("ville", false)
        until("the town hall is found") { names() == listOf("Hôtel de Ville") && lastShown() == "Hôtel de Ville" }
        list.getChildAt(0).performClick()

        // its departures towards the port; one opens the timetable in that direction
        until("its departures show") { ((activity.navController.getCurrentFragment() as? NextDeparturesFragment)?.view?.findViewById<RecyclerView>(R.id.results_list)?.adapter as? NextDeparturesV2Adapter)?.items?.isNotEmpty() == true }
        val departures = activity.navController.getCurrentFragment()!!.requireView().findViewById<RecyclerView>(R.id.results_list)
        val first = (departures.adapter as NextDeparturesV2Adapter).items.indexOfFirst { it is NextDepartureDirectionTimeAdapterItem }
        departures.scrollToPosition(first)
        departures.laidOut().findViewHolderForAdapterPosition(first)!!.itemView.performClick()
        until("the timetable opens") { activity.navController.getCurrentFragment() is JourneyTimetableTabFragment }
        fun timesheet() = (activity.navController.getCurrentFragment() as JourneyTimetableTabFragment).childFragmentManager.fragments
            .filterIsInstance<JourneyTimetableTimesheetFragment>().singleOrNull()?.view
        until("its times show") { timesheet()?.findViewById<View>(R.id.table_timesheet)?.isShown == true }
        assertEquals("To Port de Pêche" to true, timesheet()!!.header())

        // its star keeps the stop point in that direction
        until("its star shows") { toolbar.menu.findItem(R.id.favorite)?.actionView is FavoriteNextDeparturesLayout }
        val star = toolbar.menu.findItem(R.id.favorite).actionView!!.findViewById<View>(R.id.favorite_next_departure_button)
        until("the stop can be kept") { star.isEnabled }
        ShadowToast.reset()
        star.performClick()
        until("the favourite is kept") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.favorite_added), ShadowToast.getTextOfLatestToast())

        // Schedules > Favourites: the stop point with the direction and destination kept
        activity.findViewById<View>(R.id.navigation_schedules).performClick()
        while ((activity.navController.getCurrentStackSize() ?: 1) > 1) activity.onBackPressed()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        until("the favourites' page is shown") { activity.findViewById<RecyclerView>(R.id.results_list)?.adapter is FavoriteNextDeparturesV2Adapter }
        val favourites = activity.findViewById<RecyclerView>(R.id.results_list).adapter as FavoriteNextDeparturesV2Adapter
        until("the favourite is listed") { favourites.items.size == 1 }
        val kept = favourites.items.single().favoriteSchedule
        assertEquals(listOf(FavoriteType.LINE_STOPPOINT_DIRECTION, "SP:MAIRIE:2", "RETURN", "Port de Pêche"),
            listOf(kept.favoriteType, kept.stopPoint?.id, kept.direction?.type?.name, kept.direction?.name))
    }
}
