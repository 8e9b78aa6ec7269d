package com.`is`.android.views.crowdsourcing

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.CrowdsourcingApi
import com.calberio.route.journeys
import com.calberio.route.roadMap
import com.calberio.route.route
import com.calberio.route.tab
import com.calberio.route.tapMenu
import com.google.android.material.tabs.TabLayout
import com.`is`.android.R
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.laterStart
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/**
 * A bus stop's timetable offers to tell where the stop really is; the screen its menu opens sends the stop point's
 * place, which the back end takes: the screen thanks and closes. A stop the back end doesn't know says so. The road map
 * of a bus ride presents the feature once and its menu offers the ride's stops: the one picked opens the same screen.
 */
@RunWith(RobolectricTestRunner::class)
class StopCrowdSourcingTest {

    /** Schedules > Stops > the market > a bus departure opens the bus's timetable at the stop, whose menu opens the screen. */
    private fun MainCalbeRio.fromTheTimetable(): Intent {
        findViewById<View>(R.id.navigation_schedules).performClick()
        until("the schedules tab shows its pages") { findViewById<TabLayout>(R.id.tab_layout).tabCount == 4 }
        findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        val toolbar = findViewById<Toolbar>(R.id.mainInstantToolbar)
        until("the stop search is offered") { toolbar.menu.findItem(R.id.action_search) != null }
        toolbar.menu.findItem(R.id.action_search).apply { expandActionView() }.let { (it.actionView as SearchView).setQuery("marché", false) }
        val stops = findViewById<RecyclerView>(R.id.recycleStops)
        until("the market is found") { stops.laidOut().getChildAt(0)?.findViewById<TextView>(R.id.name)?.text == "Marché Central" }
        stops.getChildAt(0).performClick()
        until("its next departures open") { navController.getCurrentFragment() is NextDeparturesFragment }
        val departures = findViewById<RecyclerView>(R.id.results_list)
        val rows = departures.adapter as NextDeparturesV2Adapter
        until("the next departures come") { !rows.items.isNullOrEmpty() }
        val bus = rows.items.indexOfFirst { it is NextDepartureDirectionTimeAdapterItem && it.line?.mode == "BUS" }
        departures.scrollToPosition(bus)
        departures.laidOut().findViewHolderForAdapterPosition(bus)!!.itemView.performClick()
        until("the bus's timetable opens") { navController.getCurrentFragment() is JourneyTimetableTabFragment }
        until("its menu offers crowd-sourcing") { toolbar.menu.findItem(R.id.crowdsource_item)?.isVisible == true }
        (toolbar.menu as MenuBuilder).performItemAction(toolbar.menu.findItem(R.id.crowdsource_item), 0)
        return shadowOf(this).nextStartedActivity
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
        val opened = laterStart().get().fromTheTimetable()

        // the stop point where the bus stops at the market, placed as the back end has it
        val stop = opened.getParcelableExtra<StopPoint>("stop_point")!!
        assertEquals("0.115, 0.080", "%.3f, %.3f".format(Locale.ROOT, stop.lat, stop.lon))
        val market = Robolectric.buildActivity(CrowdSourcingActivity::class.java, opened).setup().get()
        assertEquals("2 - Marché Central", market.findViewById<TextView>(R.id.toolbar_title).text.toString())
        market.send()
        assertEquals(market.getString(R.string.crowdsourcing_sent), ShadowToast.getTextOfLatestToast())
        assertTrue(market.isFinishing)

        // the same screen for a stop point that the back end doesn't know
        val unknown = Robolectric.buildActivity(CrowdSourcingActivity::class.java, Intent(opened).putExtra("stop_point", stop.apply { id = "SP:NOWHERE" })).setup().get()
        unknown.send()
        assertEquals(unknown.getString(R.string.error_generic), ShadowToast.getTextOfLatestToast())
        assertFalse(unknown.isFinishing)
        assertTrue(unknown.findViewById<Button>(R.id.send_button).isEnabled)
    }

    @Test
    fun theRoadMapOfABusRideSendsThePlaceOfTheStopPicked() {
        val home = laterStart().get()
        home.roadMap(home.route(from = "Pêche" to "Port de Pêche", to = "Hôpital" to "Hôpital").tab(0).journeys().first())
        val feature = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(home.getString(R.string.new_cs_feature_desc), feature.findViewById<TextView>(android.R.id.message)!!.text.toString())
        feature.dismiss()

        home.tapMenu(home.getString(R.string.roadmap_stops_crowdsourcing))
        val stops = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("Port de Pêche", "Hôpital"), (0 until stops.adapter.count).map { stops.adapter.getItem(it).toString() })
        stops.performItemClick(null, 1, 1)
        val hospital = Robolectric.buildActivity(CrowdSourcingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("2 - Hôpital", hospital.findViewById<TextView>(R.id.toolbar_title).text.toString())
        hospital.send()
        assertEquals(hospital.getString(R.string.crowdsourcing_sent), ShadowToast.getTextOfLatestToast())
        // the back end has the stop's place, as the road map knows it
        val report = CrowdsourcingApi.reportsOf("").last()
        val stop = hospital.intent.getParcelableExtra<StopPoint>("stop_point")!!
        assertEquals(stop.id, report.get("stopPointId").asString)
        assertEquals("0.123, 0.076", "%.3f, %.3f".format(Locale.ROOT, report.get("lat").asDouble, report.get("lon").asDouble))
    }
}
