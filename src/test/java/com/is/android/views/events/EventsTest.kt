package com.`is`.android.views.events

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.ads.create.CreateAdActivity
import com.`is`.android.views.authentication.clientOf
import com.`is`.android.views.authentication.userToken
import com.`is`.android.views.ridesharing.laterStartSignedIn
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.views.tapMenuEntry
import com.kennyc.view.MultiStateView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the start (Menu > Events), the public events of the back end are listed (not a community's), a search of
 * three letters or more filters them, and an event's "Offer a ride there" opens the ad creation to it, at its hour; for a
 * member of a community, the tab strip shows the public page and the community's.
 */
@RunWith(RobolectricTestRunner::class)
class EventsTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun thePublicEventsAreListedFilteredAndOneIsOfferedARide() {
        val (_, main) = laterStartSignedIn("leo@lagune.test")
        main.tapMenuEntry(main.getString(R.string.nav_events))
        val fragment = (main.navController.getCurrentFragment() as EventsTabView).childFragmentManager.fragments.filterIsInstance<EventsFragment>().first()
        val states = fragment.requireView().findViewById<MultiStateView>(R.id.multi_states_container)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycleEvents)
        until("the events come in time") { states.viewState == MultiStateView.VIEW_STATE_CONTENT }
        fun names() = list.laidOut().let { (0 until it.childCount).map { i -> it.getChildAt(i).findViewById<TextView>(R.id.event_name)?.text.toString() } }
        // The sailing club's forum is for its community only.
        assertEquals(listOf("Régate de la Lagune"), names())
        // Its date line: the day, the start and the end (10:00 for six hours).
        val date = list.getChildAt(0).findViewById<TextView>(R.id.event_date).text.toString()
        assertTrue(date, date.endsWith(", 10:00 - 16:00"))

        // Two letters don't filter yet; three do, and a search that matches nothing shows the empty state.
        fragment.onQueryTextChange("zz")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Régate de la Lagune"), names())
        fragment.onQueryTextChange("zzz")
        until("the search ends in time") { states.viewState == MultiStateView.VIEW_STATE_EMPTY }
        // The search field's clear button sends an empty query: the list comes back.
        fragment.onQueryTextChange("")
        until("the list comes back when cleared") { names().size == 1 }
        fragment.onQueryTextChange("zzz")
        until("the search ends in time again") { states.viewState == MultiStateView.VIEW_STATE_EMPTY }
        fragment.onClose()
        until("the list comes back") { names().size == 1 }

        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = main.navController.getCurrentFragment() as EventInfoFragment
        detail.requireView().findViewById<View>(R.id.create_ad_button).performClick()
        val create = Robolectric.buildActivity(CreateAdActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Régate de la Lagune", create.findViewById<TextView>(R.id.destination).text.toString())
        assertEquals("10:00", create.findViewById<TextView>(R.id.unique_journey_hourOutward).text.toString())
    }

    @Test
    fun aMemberOfACommunitySeesBothPagesInTheTabStrip() {
        val base = BackendServer.start()
        // Léo is a member of the sailing club (the same user as above: the app's services, made once, keep the first test's).
        clientOf(userToken(base, "leo@lagune.test").access_token).newCall(Request.Builder().url(base + "InstantUser/v1/users/leo@lagune.test/community/VOILE")
            .put("""{"code":"BORDEE"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val (_, main) = laterStartSignedIn("leo@lagune.test")
        main.tapMenuEntry(main.getString(R.string.nav_events))
        val tabs = main.navController.getCurrentFragment() as EventsTabView
        fun page(i: Int) = tabs.childFragmentManager.fragments.filterIsInstance<EventsFragment>()[i].requireView()
        until("the public events come in time") { page(0).findViewById<MultiStateView>(R.id.multi_states_container).viewState == MultiStateView.VIEW_STATE_CONTENT }
        shadowOf(Looper.getMainLooper()).idle()

        val strip = main.findViewById<TabLayout>(R.id.tab_layout)
        assertTrue(strip.isShown)
        assertEquals(listOf("PUBLIC", "MY COMMUNITIES"), (0 until strip.tabCount).map { strip.getTabAt(it)!!.text.toString() })
        assertEquals(main.getString(R.string.nav_events), main.findViewById<Toolbar>(R.id.mainInstantToolbar).title.toString())
        // Its second page lists the club's events.
        strip.getTabAt(1)!!.select()
        val list = page(1).findViewById<RecyclerView>(R.id.recycleEvents)
        until("the club's events come in time") { list.laidOut().childCount == 1 }
        assertEquals("Forum des clubs", list.getChildAt(0).findViewById<TextView>(R.id.event_name).text.toString())
        assertTrue(strip.isShown)
    }
}
