package com.`is`.android.views.schedules.nextdepartures

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S5: the next departures at a stop come from the back end, one section per line and direction leaving it. */
@RunWith(RobolectricTestRunner::class)
class NextDeparturesTest {

    @Test
    fun theHarbourShowsTheNextDeparturesOfTheLinesLeavingIt() {
        val base = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val fragment = NextDeparturesFragment.newInstance("SA:GARE", "Gare Maritime", null, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.results_list)
        val adapter = list.adapter as NextDeparturesV2Adapter
        val deadline = System.currentTimeMillis() + 10_000
        while (adapter.items.isNullOrEmpty()) {
            assertTrue("the back end answers in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // the tram, the ferry and the coach start at the harbour; nothing ends there
        val sections = adapter.items.filterIsInstance<NextDepartureDirectionSectionAdapterItem>()
        assertEquals(setOf("T1", "F1", "C10"), sections.map { it.line!!.id }.toSet())
        assertEquals(setOf("Parc des Dunes", "Île aux Pins", "Village Ouest"), sections.map { it.scheduleDirection.display }.toSet())
        // each section's times follow it, soonest first
        val times = adapter.items.filterIsInstance<NextDepartureDirectionTimeAdapterItem>()
        assertTrue(times.isNotEmpty())
        for (section in sections) {
            val waits = times.filter { it.direction === section.scheduleDirection }.map { it.nextDeparture.departureDate!! }
            assertEquals(waits.sorted(), waits)
        }
    }
}
