package com.`is`.android.views.disruptions.monitoring

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.authentication.clientOf
import com.`is`.android.views.authentication.userToken
import com.`is`.android.views.favorites.FavoriteTabFragment
import com.`is`.android.views.favorites.Server
import com.`is`.android.views.favorites.favoritelines.FavoriteLinesListFragment
import com.`is`.android.views.favorites.signIn
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.views.tapMenuEntry
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.Timepoint
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * On network 18 (the one whose favourite lines have alerts), the phone made an alert subscriber at
 * the start, a signed-in user's favourite line's bell keeps the line's alert on the back end with the
 * network's two weekday slots and opens its alert screen; a slot's bin removes it, the last one's the alert. A slot's
 * new time is saved with each of the line's other schedules once.
 */
@RunWith(RobolectricTestRunner::class)
class TrafficAlertsTest {

    private fun ViewGroup.texts(): List<String> = (0 until childCount).flatMap {
        when (val v = getChildAt(it)) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> v.texts()
            else -> emptyList()
        }
    }

    /** The lines whose alerts the back end keeps for this phone's subscriber. */
    private fun Server.alertedLines(): List<String> = get("InstantCore/v3/networks/18/alerting/subscribers/" + AlertingCompat.getSubscriberId())
        .getAsJsonArray("subscriptions").map { it.asJsonObject["id"].asString }

    @After
    fun forgetTheTramsAlert() {
        AlertingCompat.removeSubscriptionForLineId("T1")
        until("the tram's alert is forgotten") { !AlertingCompat.isLineSubscribedForAlerting("T1") }
    }

    /**
     * Ana's tram T1 among her favourite lines (from another phone): Favourites > Lines, its bell opens its alert
     * screen (its sections), [before] done once the phone is an alert subscriber.
     */
    private fun theTramsAlertScreen(before: () -> Unit = {}): Triple<MainCalbeRio, Server, ViewGroup> {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt(Parameters.KEY_NETWORK, 18).commit()
        val server = signIn()
        runBlocking { KoinContextHandler.get().get<FavoriteRemoteDataSource>().addFavoriteLine(FavoriteLineRequest<ISLine>().apply { id = "T1"; data = ISLine().apply { id = "T1" } }) }
        val home = laterStart().get()
        until("the phone is an alert subscriber") { AlertingCompat.hasSubscribed() }
        before()

        // Favourites > Lines: the tram with its bell
        home.tapMenuEntry(home.getString(R.string.menu_item_favorites))
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val lines = (home.navController.getCurrentFragment() as FavoriteTabFragment).childFragmentManager.fragments.filterIsInstance<FavoriteLinesListFragment>().single()
        fun bell() = lines.requireView().findViewById<RecyclerView>(R.id.results_list).laidOut().getChildAt(0)?.findViewById<View>(R.id.monitorings_layout)
        until("the tram is listed with its bell") { bell()?.visibility == View.VISIBLE }
        bell()!!.performClick()
        until("the alert screen opens") { home.navController.getCurrentFragment() is EditTrafficMonitoringFragment }
        return Triple(home, server, home.navController.getCurrentFragment()!!.requireView().findViewById(R.id.content_edit_traffic_monitoring))
    }

    @Test
    fun theBellOfAFavouriteLineSubscribesItsAlertWhoseSlotsTheAlertScreenRemoves() {
        val (_, server, sections) = theTramsAlertScreen()

        // the bell kept the line's alert on the back end, with this network's two weekday slots
        val weekdays = sections.getChildAt(0) as ViewGroup
        assertEquals(listOf("From 06:30 to 09:30", "From 16:30 to 19:30"), weekdays.texts().filter { it.startsWith("From ") })
        assertEquals(listOf("T1"), server.alertedLines())

        // the morning slot's bin: the evening one stays
        weekdays.findViewById<View>(R.id.delete).performClick()
        until("the morning slot is removed") { AlertingCompat.getCachedSubscriptionsSchedulesForLine("T1")?.schedules?.size == 1 }
        assertEquals(listOf("From 16:30 to 19:30"), weekdays.texts().filter { it.startsWith("From ") })
        assertEquals(listOf("T1"), server.alertedLines())

        // the last slot's bin: the line's alert goes with it
        weekdays.findViewById<View>(R.id.delete).performClick()
        until("the alert is removed") { !AlertingCompat.isLineSubscribedForAlerting("T1") }
        assertEquals(emptyList<String>(), server.alertedLines())
    }

    @Test
    fun editingASlotKeepsEachOfTheLinesSchedulesOnce() {
        // The back end already keeps the tram's alert every day from 8 to 10 and on Monday, Wednesday and Friday evenings.
        val (home, server, sections) = theTramsAlertScreen {
            val base = BackendServer.start()
            clientOf(userToken(base, "ana@lagune.test").access_token).newCall(Request.Builder().url(base + "InstantCore/v3/networks/18/alerting/subscribers/" + AlertingCompat.getSubscriberId())
                .post("""{"subscriptions":[{"id":"T1","type":"LINE","action":"ADD","schedules":[
                    {"days":["MONDAY","TUESDAY","WEDNESDAY","THURSDAY","FRIDAY","SATURDAY","SUNDAY"],"startTime":"08:00","endTime":"10:00","isActive":true},
                    {"days":["MONDAY","WEDNESDAY","FRIDAY"],"startTime":"17:00","endTime":"18:00","isActive":true}]}]}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
        val weekdays = sections.getChildAt(0) as ViewGroup
        assertEquals(listOf("From 08:00 to 10:00"), weekdays.texts().filter { it.startsWith("From ") })

        // the every-day slot now starts at 7: its start dial set, its end kept
        weekdays.findViewById<View>(R.id.time_slot_linear_layout).performClick()
        for (hour in listOf(7, 10)) {
            shadowOf(Looper.getMainLooper()).idle()
            val dial = home.supportFragmentManager.findFragmentByTag("timePickerDialog")!!.requireView()
            dial.findViewById<RadialPickerLayout>(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker).setTime(Timepoint(hour, 0))
            dial.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        }
        fun tramSchedules() = server.get("InstantCore/v3/networks/18/alerting/subscribers/" + AlertingCompat.getSubscriberId()).getAsJsonArray("subscriptions")
            .single { it.asJsonObject["id"].asString == "T1" }.asJsonObject.getAsJsonArray("schedules").map { it.asJsonObject }
            .map { it["days"].toString().replace("\"", "") + " " + it["startTime"].asString + "-" + it["endTime"].asString }.sorted()
        until("the slot is saved") { tramSchedules().any { "07:00" in it } }

        // the back end keeps each of the line's schedules once
        assertEquals(listOf("[MONDAY,TUESDAY,WEDNESDAY,THURSDAY,FRIDAY,SATURDAY,SUNDAY] 07:00-10:00", "[MONDAY,WEDNESDAY,FRIDAY] 17:00-18:00"), tramSchedules())
    }
}
