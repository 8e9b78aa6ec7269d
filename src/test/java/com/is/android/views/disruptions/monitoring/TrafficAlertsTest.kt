package com.`is`.android.views.disruptions.monitoring

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calberio.sdk.data.commons.Status
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.alerting.AlertingManager
import com.`is`.android.domain.alerting.AlertingSubscriberResponse
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.favorites.FavoritesConfigurationProvidingApp
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.views.favorites.FavoriteTabFragment
import com.`is`.android.views.favorites.favoritelines.FavoriteLinesListFragment
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.tapMenuEntry
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** D5: on network 18, a favourite line's bell opens its alert screen, whose time slot subscribes the phone to the line's alerts on the back end, and whose bin unsubscribes it. */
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
        // on network 18, the one whose favourite lines have alerts, the user stars the tram (as a line's screen does)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt(Parameters.KEY_NETWORK, 18).commit()
        val home = laterStart().get()
        var kept = false
        FavoritesManager.getInstance(home.application as FavoritesConfigurationProvidingApp)
            .addFavoriteLine(FavoriteLineRequest<Line>().apply { id = "T1"; data = Line().apply { id = "T1"; sname = "T1"; mode = "TRAM" } })
            .observeForever { kept = kept || it?.status == Status.SUCCESS }
        await("the tram is kept") { kept }
        home.tapMenuEntry(home.getString(R.string.menu_item_favorites))
        val tab = home.navController.getCurrentFragment() as FavoriteTabFragment
        tab.requireView().findViewById<ViewPager>(R.id.pager).currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        val list = tab.childFragmentManager.fragments.filterIsInstance<FavoriteLinesListFragment>().single().requireView().findViewById<RecyclerView>(R.id.results_list)
        fun bell() = list.laidOut().getChildAt(0)?.findViewById<View>(R.id.monitorings_layout)
        await("the tram is listed with its bell") { bell()?.visibility == View.VISIBLE }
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
