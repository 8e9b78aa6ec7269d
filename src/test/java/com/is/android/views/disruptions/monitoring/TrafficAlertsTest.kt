package com.`is`.android.views.disruptions.monitoring

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.alerting.AlertingManager
import com.`is`.android.domain.alerting.AlertingSubscriberResponse
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.views.favorites.FavoriteTabFragment
import com.`is`.android.views.favorites.favoritelines.FavoriteLinesListFragment
import com.`is`.android.views.favorites.signIn
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.tapMenuEntry
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** D5: the phone subscribes to traffic alerts, a line's alert is kept by the back end, and its alert screen adds a time slot to the weekdays and removes it (with the line's alert). */
@RunWith(RobolectricTestRunner::class)
class TrafficAlertsTest {

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun ViewGroup.texts(): List<String> = (0 until childCount).flatMap {
        when (val v = getChildAt(it)) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> v.texts()
            else -> emptyList()
        }
    }

    @Test
    fun aLineAlertIsKeptAndItsScreenAddsATimeSlot() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val alerts = AlertingManager.getInstance()

        // the phone becomes a subscriber with its push token
        var done = false
        alerts.getSubscriptionsOrAddSubscriber(0, { done = true }, { throw it })
        await("the subscriber is made") { done }
        assertTrue(alerts.hasSubscribed())

        // the bell of tram T1
        val tram = Line().apply { id = "T1"; sname = "T1"; lname = "Gare Maritime - Parc des Dunes"; mode = "TRAM"; setColor("D32F2F"); setTextcolor("FFFFFF") }
        done = false
        AlertingCompat.addSubscriptionForLine(tram, null, { done = true }, { throw it })
        await("the line's alert is kept") { done }
        assertTrue(AlertingCompat.isLineSubscribedForAlerting("T1"))
        // the back end keeps it for this subscriber
        var kept: List<String>? = null
        alerts.getSubscriptions(object : Callback<AlertingSubscriberResponse?> {
            override fun onResponse(call: Call<AlertingSubscriberResponse?>, response: Response<AlertingSubscriberResponse?>) {
                kept = response.body()!!.subscriptions.mapNotNull { it.line?.id }
            }
            override fun onFailure(call: Call<AlertingSubscriberResponse?>, t: Throwable) = throw t
        })
        await("the back end answers") { kept != null }
        assertEquals(listOf("T1"), kept)

        // its alert screen: weekdays and weekend, no slot yet
        val screen = EditTrafficMonitoringFragment.newInstance(AlertingCompat.getCachedSubscriptionsSchedulesForLine("T1"), tram)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val sections = screen.requireView().findViewById<ViewGroup>(R.id.content_edit_traffic_monitoring)
        assertEquals(2, sections.childCount)
        val weekdays = sections.getChildAt(0) as MonitoringDaysSectionLayout
        assertEquals(activity.getString(R.string.edit_traffic_monitoring_time_slot_title_week_day), weekdays.findViewById<TextView>(R.id.title).text.toString())

        // a slot from 06:30 to 19:30 (the pickers' first choices), start then end
        weekdays.getChildAt(weekdays.childCount - 1).performClick()
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idle()
            val picker = activity.supportFragmentManager.findFragmentByTag("timePickerDialog") as TimePickerDialog
            picker.notifyOnDateListener()
            picker.dismiss()
        }
        await("the slot is saved") { weekdays.texts().contains("From 06:30 to 19:30") }

        // its bin: on this network the line's alert goes with it
        weekdays.findViewById<View>(R.id.delete).performClick()
        await("the alert is removed") { !AlertingCompat.isLineSubscribedForAlerting("T1") }
        assertTrue(weekdays.texts().none { it.startsWith("From ") })
    }

    /** The lines that the back end keeps alerts for, for this phone. */
    private fun alertedLines(): List<String>? {
        var kept: List<String>? = null
        AlertingManager.getInstance().getSubscriptions(object : Callback<AlertingSubscriberResponse?> {
            override fun onResponse(call: Call<AlertingSubscriberResponse?>, response: Response<AlertingSubscriberResponse?>) {
                kept = response.body()?.subscriptions.orEmpty().mapNotNull { it.line?.id }
            }
            override fun onFailure(call: Call<AlertingSubscriberResponse?>, t: Throwable) = throw t
        })
        await("the back end answers") { kept != null }
        return kept
    }

    @Test
    fun theBellOfAFavouriteLineOpensItsAlertsWhoseTimeSlotSubscribesAndUnsubscribes() {
        // on network 18, the one whose favourite lines have alerts, Ana keeps the tram
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(Parameters.KEY_NETWORK, 18).commit()
        signIn()
        runBlocking { KoinContextHandler.get().get<FavoriteRemoteDataSource>().addFavoriteLine(FavoriteLineRequest<ISLine>().apply { id = "T1"; data = ISLine().apply { id = "T1" } }) }
        val home = laterStart().get()
        home.tapMenuEntry(home.getString(R.string.menu_item_favorites))
        val tab = home.navController.getCurrentFragment() as FavoriteTabFragment
        tab.requireView().findViewById<ViewPager>(R.id.pager).currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        val list = tab.childFragmentManager.fragments.filterIsInstance<FavoriteLinesListFragment>().single().requireView().findViewById<RecyclerView>(R.id.results_list)
        fun bell() = list.laidOut().getChildAt(0)?.findViewById<View>(R.id.monitorings_layout)
        await("her tram is listed with its bell") { println("lines: ${list.childCount} ${bell()?.visibility} ${com.`is`.android.Contents.get().network.id} ${PreferenceManager.getDefaultSharedPreferences(app).getInt(Parameters.KEY_NETWORK, -1)}"); bell()?.visibility == View.VISIBLE }
        bell()!!.performClick()
        await("the alert screen opens") { home.navController.getCurrentFragment() is EditTrafficMonitoringFragment }

        // a slot on weekdays from 06:30 to 19:30 (the pickers' first choices), start then end
        val weekdays = home.navController.getCurrentFragment()!!.requireView().findViewById<ViewGroup>(R.id.content_edit_traffic_monitoring).getChildAt(0) as ViewGroup
        weekdays.getChildAt(weekdays.childCount - 1).performClick()
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idle()
            (home.supportFragmentManager.findFragmentByTag("timePickerDialog") as TimePickerDialog).apply { notifyOnDateListener(); dismiss() }
        }
        await("the slot is saved") { weekdays.texts().contains("From 06:30 to 19:30") }
        assertEquals(listOf("T1"), alertedLines())

        // its bin: the line's alert goes with it
        weekdays.findViewById<View>(R.id.delete).performClick()
        await("the alert is removed") { !AlertingCompat.isLineSubscribedForAlerting("T1") }
        assertEquals(emptyList<String>(), alertedLines())
    }
}
