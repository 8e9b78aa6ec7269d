package com.`is`.android.views.disruptions.monitoring

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.views.favorites.FavoriteTabFragment
import com.`is`.android.views.favorites.Server
import com.`is`.android.views.favorites.favoritelines.FavoriteLinesListFragment
import com.`is`.android.views.favorites.signIn
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.views.tapMenuEntry
import kotlinx.coroutines.runBlocking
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
 * network's two weekday slots and opens its alert screen; a slot's bin removes it, the last one's the alert.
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

    @Test
    fun theBellOfAFavouriteLineSubscribesItsAlertWhoseSlotsTheAlertScreenRemoves() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt(Parameters.KEY_NETWORK, 18).commit()
        val server = signIn()
        // Ana keeps tram T1 among her favourite lines (from another phone)
        runBlocking { KoinContextHandler.get().get<FavoriteRemoteDataSource>().addFavoriteLine(FavoriteLineRequest<ISLine>().apply { id = "T1"; data = ISLine().apply { id = "T1" } }) }
        val home = laterStart().get()
        until("the phone is an alert subscriber") { AlertingCompat.hasSubscribed() }

        // Favourites > Lines: the tram with its bell
        home.tapMenuEntry(home.getString(R.string.menu_item_favorites))
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val lines = (home.navController.getCurrentFragment() as FavoriteTabFragment).childFragmentManager.fragments.filterIsInstance<FavoriteLinesListFragment>().single()
        fun bell() = lines.requireView().findViewById<RecyclerView>(R.id.results_list).laidOut().getChildAt(0)?.findViewById<View>(R.id.monitorings_layout)
        until("the tram is listed with its bell") { bell()?.visibility == View.VISIBLE }
        bell()!!.performClick()
        until("the alert screen opens") { home.navController.getCurrentFragment() is EditTrafficMonitoringFragment }

        // the bell kept the line's alert on the back end, with this network's two weekday slots
        val weekdays = home.navController.getCurrentFragment()!!.requireView().findViewById<ViewGroup>(R.id.content_edit_traffic_monitoring).getChildAt(0) as ViewGroup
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
}
