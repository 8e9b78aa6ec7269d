package com.`is`.android.views.schedules.lines

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.network.location.line.recent.RecentLinesManager
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesLayout
import com.`is`.android.views.schedules.journeytimetable.JourneyTimetableTabFragment
import com.`is`.android.views.schedules.lines.v2.LinesAdapter
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import com.`is`.android.views.schedules.lines.v2.LinesFragment
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem
import com.ncapdevi.fragnav.NavComponentOptions
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavListener
import com.ncapdevi.fragnav.NavigationInteractions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.reflect.KClass

/** S3: a scanned stop's QR code opens its next departures (an unknown code says so), a departure its line's timetable (S6), whose star keeps the stop (S2); an opened bus line goes to the recent lines and opens its detail. */
@RunWith(RobolectricTestRunner::class)
class LineQrCodeTest {

    /** The activity that hosts the tab screens gives them a NavController (MainCalbeRio in the app), here with the lines as its root. */
    class Host : AppCompatActivity(), NavListener {
        override val navController by lazy { NavController(this, android.R.id.content) }
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            navController.setRootFragments(listOf(RoboMenuItem(1) to LinesFragment.newInstance()))
            navController.initialize(0, savedInstanceState)
        }
        override fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>?, animation: Boolean?) {}
        override fun fragmentResumed(interactions: NavigationInteractions, animation: Boolean?) {}
    }

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            // the lines presenter asks the back end 300 ms after the last change
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun Host.scan(lines: LinesFragment, code: String) {
        // the QR item of the lines' menu asks the scanner; its answer comes back with the code
        val menu = PopupMenu(this, lines.requireView()).menu as MenuBuilder
        lines.onCreateOptionsMenu(menu, menuInflater)
        lines.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.action_qr_code)
        assertTrue(item.isVisible)
        menu.performItemAction(item, 0)
        assertEquals("com.is.android.qrcode.SCAN_QR_CODE", shadowOf(this).nextStartedActivityForResult.intent.action)
        lines.onActivityResult(3001, Activity.RESULT_OK, Intent().putExtra("BARCODE_OBJECT", code))
    }

    @Test
    fun aScannedStopOpensItsNextDeparturesAndAnOpenedBusLineIsRecent() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val lines = activity.supportFragmentManager.fragments.filterIsInstance<LinesFragment>().single()
        val list = lines.requireView().findViewById<RecyclerView>(R.id.recycle_view_lines)
        val adapter = list.adapter as LinesAdapter<*>
        fun shown() = adapter.items.orEmpty().filterIsInstance<LinesAdapterItem>().mapNotNull { it.line }
        await("the lines come") { shown().isNotEmpty() }

        // bus 2 opens its detail and is kept among the recent bus lines
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(shown().indexOfFirst { it.id == "B2" })!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("B2"), RecentLinesManager(activity).recentLines.map { it.id })
        assertTrue(activity.supportFragmentManager.fragments.any { it is LineDetailTabFragment })
        activity.navController.popBack()
        shadowOf(Looper.getMainLooper()).idle()

        // a code the network doesn't know
        activity.scan(lines, "NOT-A-STOP")
        await("the back end answers") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.error_generic), ShadowToast.getTextOfLatestToast())

        // the harbour's code: its next departures, the tram, the ferry and the coach
        activity.scan(lines, "STOP:SA:GARE")
        await("the next departures open") { activity.supportFragmentManager.fragments.any { it is NextDeparturesFragment } }
        val departures = activity.supportFragmentManager.fragments.filterIsInstance<NextDeparturesFragment>().single()
        val rows = departures.requireView().findViewById<RecyclerView>(R.id.results_list).adapter as NextDeparturesV2Adapter
        await("the next departures come") { !rows.items.isNullOrEmpty() }
        assertEquals(setOf("T1", "F1", "C10"), rows.items.filterIsInstance<NextDepartureDirectionSectionAdapterItem>().map { it.line!!.id }.toSet())

        // a tram departure opens the tram's timetable at the harbour, whose star keeps the stop as a favourite
        val times = departures.requireView().findViewById<RecyclerView>(R.id.results_list)
        times.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        times.layout(0, 0, 1080, 4000)
        times.findViewHolderForAdapterPosition(rows.items.indexOfFirst { it is NextDepartureDirectionTimeAdapterItem && it.line?.id == "T1" })!!.itemView.performClick()
        await("the timetable opens") { activity.supportFragmentManager.fragments.any { it is JourneyTimetableTabFragment } }
        val timetable = activity.supportFragmentManager.fragments.filterIsInstance<JourneyTimetableTabFragment>().single()
        val menu = PopupMenu(activity, timetable.requireView()).menu as MenuBuilder
        timetable.onCreateOptionsMenu(menu, activity.menuInflater)
        timetable.onPrepareOptionsMenu(menu)
        val star = (menu.findItem(R.id.favorite).actionView as FavoriteNextDeparturesLayout).findViewById<View>(R.id.favorite_next_departure_button)
        await("the stop can be kept") { star.isEnabled }
        ShadowToast.reset()
        star.performClick()
        await("the favourite is kept") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.favorite_added), ShadowToast.getTextOfLatestToast())
    }
}
