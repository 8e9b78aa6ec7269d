package com.`is`.android.views.schedules.lines

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesLayout
import com.`is`.android.views.schedules.journeytimetable.JourneyTimetableTabFragment
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.lines.v2.LinesAdapter
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * Schedules > Lines: a bus line opened is listed among the recent lines when the search opens; a stop's QR code
 * scanned from the lines' menu opens its next departures (an unknown code says so), a departure its line's timetable,
 * whose star keeps the stop.
 */
@RunWith(RobolectricTestRunner::class)
class LinesTest {

    private val MainCalbeRio.toolbar get() = findViewById<Toolbar>(R.id.mainInstantToolbar)

    /** The schedules tab, on its lines page, once the lines have come. */
    private fun MainCalbeRio.lines(): RecyclerView {
        findViewById<View>(R.id.navigation_schedules).performClick()
        until("the lines come") { linesShown().isNotEmpty() }
        return findViewById(R.id.recycle_view_lines)
    }

    /** The rows of the lines' list: a line's short name, or a title's text. */
    private fun MainCalbeRio.linesShown(): List<String> =
        (findViewById<RecyclerView>(R.id.recycle_view_lines)?.adapter as? LinesAdapter<*>)?.items.orEmpty()
            .filterIsInstance<LinesAdapterItem>().mapNotNull { it.line?.sname ?: it.messageId?.let(::getString) }

    @Test
    fun aBusLineOpenedIsListedWhenTheSearchOpens() {
        val activity = laterStart().get()
        val list = activity.lines()
        assertEquals(listOf("T1", "2", "3"), activity.linesShown())

        // line 3 opened, then back on the lines
        list.laidOut().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        until("the line opens") { activity.navController.getCurrentFragment() is LineDetailTabFragment }
        activity.onBackPressed()
        until("back on the lines") { activity.toolbar.menu.findItem(R.id.action_search) != null && activity.linesShown().size == 3 }

        // the search, opened, lists it under the history; closed, all the lines again
        val search = activity.toolbar.menu.findItem(R.id.action_search)
        search.expandActionView()
        until("the recent lines show") { activity.linesShown() == listOf(activity.getString(R.string.history), "3") }
        val recent = list.laidOut().findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Port de Pêche - Plage Nord", recent.findViewById<TextView>(R.id.line_name).text.toString())
        assertEquals(View.VISIBLE, recent.findViewById<View>(R.id.line_menu).visibility)
        search.collapseActionView()
        until("all the lines show again") { activity.linesShown() == listOf("T1", "2", "3") }
    }

    /** Scans [code] from the lines' menu: the scanner that the app finds for the action reads it, OK hands it back. */
    private fun MainCalbeRio.scan(code: String) {
        until("the QR item shows") { toolbar.menu.findItem(R.id.action_qr_code)?.isVisible == true }
        toolbar.menu.performIdentifierAction(R.id.action_qr_code, 0)
        val asked = shadowOf(this).nextStartedActivityForResult.intent
        val scannerClass = Class.forName(packageManager.resolveActivity(asked, 0)!!.activityInfo.name).asSubclass(Activity::class.java)
        val scanner = Robolectric.buildActivity(scannerClass, Intent(asked)).setup().get()
        val form = scanner.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText(code)
        form.getChildAt(1).performClick()
        shadowOf(this).receiveResult(asked, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    @Test
    fun aStopScannedFromTheLinesOpensItsNextDepartures() {
        // the next departures' real-time sign blinks for ever: frames come only as time passes
        ShadowChoreographer.setPaused(true)
        val activity = laterStart().get()
        activity.lines()

        // a code the back end doesn't know
        activity.scan("NOT-A-STOP")
        until("the back end answers") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.error_generic), ShadowToast.getTextOfLatestToast())

        // the harbour's code: its next departures, the tram, the ferry and the coach
        activity.scan("STOP:SA:GARE")
        until("the next departures open") { activity.navController.getCurrentFragment() is NextDeparturesFragment }
        val departures = activity.navController.getCurrentFragment() as NextDeparturesFragment
        val times = departures.requireView().findViewById<RecyclerView>(R.id.results_list)
        val rows = times.adapter as NextDeparturesV2Adapter
        until("the next departures come") { !rows.items.isNullOrEmpty() }
        assertEquals(setOf("T1", "F1", "C10"), rows.items.filterIsInstance<NextDepartureDirectionSectionAdapterItem>().map { it.line!!.id }.toSet())

        // a tram departure opens the tram's timetable at the harbour, whose star keeps the stop as a favourite
        val tram = rows.items.indexOfFirst { it is NextDepartureDirectionTimeAdapterItem && it.line?.id == "T1" }
        times.scrollToPosition(tram)
        times.laidOut().findViewHolderForAdapterPosition(tram)!!.itemView.performClick()
        until("the timetable opens") { activity.navController.getCurrentFragment() is JourneyTimetableTabFragment }
        until("its star shows") { activity.toolbar.menu.findItem(R.id.favorite)?.actionView is FavoriteNextDeparturesLayout }
        val star = activity.toolbar.menu.findItem(R.id.favorite).actionView!!.findViewById<View>(R.id.favorite_next_departure_button)
        until("the stop can be kept") { star.isEnabled }
        ShadowToast.reset()
        star.performClick()
        until("the favourite is kept") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.favorite_added), ShadowToast.getTextOfLatestToast())
    }
}
