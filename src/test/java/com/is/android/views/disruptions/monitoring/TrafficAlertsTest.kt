package com.`is`.android.views.disruptions.monitoring

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.alerting.AlertingManager
import com.`is`.android.domain.alerting.AlertingSubscriberResponse
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
}
