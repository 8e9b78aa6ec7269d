package com.`is`.android.views.events

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.ads.create.CreateAdActivity
import com.`is`.android.views.ridesharing.laterStartSignedIn
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.views.tapMenuEntry
import com.kennyc.view.MultiStateView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * RS9: from the start (Menu > Events), the public events of the back end are listed (not a community's), a search of
 * three letters or more filters them, and an event's "Offer a ride there" opens the ad creation to it, at its hour.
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
}
