package com.`is`.android.views.events

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.kennyc.view.MultiStateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.`is`.android.views.schedules.until

/** RS9: the events tab lists the public events from the back end (not a community's); a search of three letters or more filters them. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {

    @Test
    fun thePublicEventsAreListedAndASearchFiltersThem() {
        val base = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val fragment = EventsFragment().apply { arguments = bundleOf(EventsFragment.TYPE_EVENT to EventsFragment.PUBLIC_EVENT) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val states = activity.findViewById<MultiStateView>(R.id.multi_states_container)
        val list = activity.findViewById<RecyclerView>(R.id.recycleEvents)
        val adapter = list.adapter as EventAdapter
        until("the events come in time") { states.viewState == MultiStateView.VIEW_STATE_CONTENT }
        fun names() = (0 until adapter.itemCount).map { adapter.getItem(it).event.name }
        // The sailing club's forum is for its community only.
        assertEquals(listOf("Régate de la Lagune"), names())

        // Two letters don't filter yet; three do, and a search that matches nothing shows the empty state.
        fragment.onQueryTextChange("zz")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Régate de la Lagune"), names())
        fragment.onQueryTextChange("zzz")
        until("the search ends in time") { adapter.itemCount == 0 }
        assertEquals(MultiStateView.VIEW_STATE_EMPTY, states.viewState)
        fragment.onClose()
        until("the list comes back") { adapter.itemCount == 1 }
    }
}
