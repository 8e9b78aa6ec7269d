/*
 * Seeds two favourites through the favourites manager, starts the app, walks to the favourites
 * page and waits until both cards have their departures, then lays the list out at a fixed size.
 * keep waits on each add's result, so both favourites exist before the activity is built.
 * favouritesFromTheStart is also used by the delete test, which signs in first, so the same two
 * favourites are kept there under a signed-in user. The test here points the app at the local back
 * end, then checks the line card, the stop card and where a click on the stop leads.
 */
package com.`is`.android.views.schedules.favoritesv2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.calberio.sdk.data.commons.Status
import com.google.android.material.tabs.TabLayout
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.favorites.FavoritesConfigurationProvidingApp
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISMode
import com.`is`.android.favorites.domain.ISStopArea
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.firstStart
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

private fun keep(manager: FavoritesManager, favorite: FavoriteSchedule) {
    var kept = false
    // observeForever needs no lifecycle owner, so results arrive without a started activity; any
    // status other than SUCCESS, or a null result, leaves kept false and the wait goes on.
    manager.addFavoriteSchedule(favorite).observeForever(Observer { if (it?.status == Status.SUCCESS) kept = true })
    until("the favourite is kept") { kept }
}

/** Keeps the tram at Gare Maritime and the stop Place du Phare, then opens Schedules > Favourites from the start, once their next departures come. */
internal fun favouritesFromTheStart(): Pair<MainCalbeRio, RecyclerView> {
    // The application is cast to the favourites configuration interface; if the test application
    // does not implement it, the cast throws ClassCastException.
    val manager = FavoritesManager.getInstance(RuntimeEnvironment.getApplication() as FavoritesConfigurationProvidingApp)
    keep(manager, FavoriteSchedule().apply {
        // A line-at-stop favourite: both line and stopArea are set, and its card is the one
        // expected to show departures.
        favoriteId = "fav-t1"; favoriteType = FavoriteType.LINE_STOPAREA
        line = ISLine().apply { id = "T1"; setsName("T1"); mode = ISMode.TRAM; color = "D32F2F"; textColor = "FFFFFF" }
        stopArea = ISStopArea().apply { id = "SA:GARE"; name = "Gare Maritime"; city = "Port-Lagune" }
    })
    keep(manager, FavoriteSchedule().apply {
        // A stop-only favourite has no line; its card hides the departures block and a click opens
        // the stop's next departures.
        favoriteId = "fav-phare"; favoriteType = FavoriteType.STOPAREA
        stopArea = ISStopArea().apply { id = "SA:PHARE"; name = "Place du Phare"; city = "Port-Lagune" }
    })

    // Called only after both favourites are kept, so the app starts with them already in place.
    firstStart()
    val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
    activity.findViewById<View>(R.id.navigation_schedules).performClick()
    // Tabs are added after the click, so tab 0 can only be selected once tabCount is above zero.
    until("the schedules tab shows its pages") { activity.findViewById<TabLayout>(R.id.tab_layout).tabCount > 0 }
    activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
    until("the favourites' page is shown") { activity.findViewById<RecyclerView>(R.id.results_list)?.adapter != null }
    val list = activity.findViewById<RecyclerView>(R.id.results_list)
    val adapter = list.adapter as FavoriteNextDeparturesV2Adapter
    // Exactly two items, one per favourite kept above, and none still refreshing; only then are
    // the departures in the cards.
    until("the next departures come") { adapter.items.size == 2 && adapter.items.none { it.isRefreshing } }
    // The list is measured and laid out by hand at 1080 by 4000 pixels, so both cards have child
    // views that getChildAt can reach.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return activity to list
}

/**
 * Schedules > Favourites lists the favourite stops and lines, a line's with its next departures from the back end;
 * a favourite stop (no line) opens its next departures.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteNextDeparturesTest {

    @Test
    fun theFavouritesShowTheLineWithItsNextDeparturesAndTheStopOpensItsDepartures() {
        // the departures' real-time sign blinks for ever: frames come only as time passes
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // Stores the local back end's address under the custom address key and commits it
        // synchronously, before loadBackEnd runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        // no user signed in: the favourites are kept on the phone
        val (activity, list) = favouritesFromTheStart()
        val adapter = list.adapter as FavoriteNextDeparturesV2Adapter

        // getChildAt takes the adapter index here, which holds because the list was laid out from
        // the top and both cards are children.
        val tram = list.getChildAt(adapter.items.indexOfFirst { it.favoriteSchedule.favoriteType == FavoriteType.LINE_STOPAREA })
        assertEquals("Gare Maritime", tram.findViewById<TextView>(R.id.stop_name).text.toString())
        val departures = tram.findViewById<LinearLayout>(R.id.realtime_layout)
        assertEquals(View.VISIBLE, departures.visibility)
        assertTrue("the tram's next departures are shown", departures.childCount > 0)
        val stop = list.getChildAt(adapter.items.indexOfFirst { it.favoriteSchedule.favoriteType == FavoriteType.STOPAREA })
        assertEquals("Place du Phare", stop.findViewById<TextView>(R.id.stop_name).text.toString())
        assertEquals("Port-Lagune", stop.findViewById<TextView>(R.id.cityStopArea).text.toString())
        // A stop-only card hides its departures block entirely rather than showing it empty.
        assertEquals(View.GONE, stop.findViewById<LinearLayout>(R.id.realtime_layout).visibility)

        stop.performClick()
        // Navigation happens first and the toolbar title is set after, so each gets its own wait.
        until("the stop's next departures open") { activity.navController.getCurrentFragment() is NextDeparturesFragment }
        until("its name is the title") { activity.findViewById<Toolbar>(R.id.mainInstantToolbar).title == "Place du Phare" }
    }
}
