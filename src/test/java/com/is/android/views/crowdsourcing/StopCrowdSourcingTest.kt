package com.`is`.android.views.crowdsourcing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.google.android.material.tabs.TabLayout
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.views.schedules.firstStart
import com.`is`.android.views.schedules.journeytimetable.JourneyTimetableTabFragment
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * O8: a bus stop's timetable offers to tell where the stop really is; the place of a stop point, sent, is taken by the
 * back end, which thanks and closes; a stop it doesn't know says so.
 */
@RunWith(RobolectricTestRunner::class)
class StopCrowdSourcingTest {

    /** Schedules > Stops > the market > a bus departure opens the bus's timetable at the stop, whose menu opens the screen. */
    private fun fromTheTimetable(): Intent {
        firstStart()
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        activity.findViewById<View>(R.id.navigation_schedules).performClick()
        until("the schedules tab shows its pages") { activity.findViewById<TabLayout>(R.id.tab_layout).tabCount == 4 }
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        val toolbar = activity.findViewById<Toolbar>(R.id.mainInstantToolbar)
        until("the stop search is offered") { toolbar.menu.findItem(R.id.action_search) != null }
        toolbar.menu.findItem(R.id.action_search).apply { expandActionView() }.let { (it.actionView as SearchView).setQuery("marché", false) }
        val stops = activity.findViewById<RecyclerView>(R.id.recycleStops)
        until("the market is found") { stops.laidOut().getChildAt(0)?.findViewById<TextView>(R.id.name)?.text == "Marché Central" }
        stops.getChildAt(0).performClick()
        until("its next departures open") { activity.navController.getCurrentFragment() is NextDeparturesFragment }
        val departures = activity.findViewById<RecyclerView>(R.id.results_list)
        val rows = departures.adapter as NextDeparturesV2Adapter
        until("the next departures come") { !rows.items.isNullOrEmpty() }
        val bus = rows.items.indexOfFirst { it is NextDepartureDirectionTimeAdapterItem && it.line?.mode == "BUS" }
        departures.laidOut().findViewHolderForAdapterPosition(bus)!!.itemView.performClick()
        until("the bus's timetable opens") { activity.navController.getCurrentFragment() is JourneyTimetableTabFragment }
        until("its menu offers crowd-sourcing") { toolbar.menu.findItem(R.id.crowdsource_item)?.isVisible == true }
        (toolbar.menu as MenuBuilder).performItemAction(toolbar.menu.findItem(R.id.crowdsource_item), 0)
        return shadowOf(activity).nextStartedActivity
    }

    /** What CrowdSourcingActivity.launchActivity starts for a stop point of the bus. */
    private fun screen(stopPointId: String): CrowdSourcingActivity {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val stop = StopPoint().apply { id = stopPointId; name = "Marché Central"; lat = 0.1085; lon = 0.0655 }
        CrowdSourcingActivity.launchActivity(from, Line().apply { id = "B2"; sname = "2" }, stop, Bundle())
        return Robolectric.buildActivity(CrowdSourcingActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    private fun CrowdSourcingActivity.send() {
        ShadowToast.reset()
        findViewById<Button>(R.id.send_button).performClick()
        until("the back end answers in time") { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun theSentPlaceIsTakenAndAnUnknownStopSaysSo() {
        // the departures' real-time sign blinks for ever: frames come only as time passes
        ShadowChoreographer.setPaused(true)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        answerOnTheMainThread()

        val opened = fromTheTimetable()
        assertEquals(CrowdSourcingActivity::class.java.name, opened.component!!.className)
        assertEquals("2", opened.getParcelableExtra<Line>("line")!!.sname)

        val market = screen("SP:MARCHE:1")
        assertEquals("2 - Marché Central", market.findViewById<TextView>(R.id.toolbar_title).text.toString())
        market.send()
        assertEquals(market.getString(R.string.crowdsourcing_sent), ShadowToast.getTextOfLatestToast())
        assertTrue(market.isFinishing)

        val unknown = screen("SP:NOWHERE")
        unknown.send()
        assertEquals(unknown.getString(R.string.error_generic), ShadowToast.getTextOfLatestToast())
        assertFalse(unknown.isFinishing)
        assertTrue(unknown.findViewById<Button>(R.id.send_button).isEnabled)
    }
}
