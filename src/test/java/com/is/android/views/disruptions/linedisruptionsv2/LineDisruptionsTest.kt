/*
 * Hosts the line disruptions fragment for one line and one filter in a shared bare activity, polls
 * its adapter until items arrive and returns their titles. It does this for two lines, one with
 * current = true and one with false. The back end address is stored, and loadBackEnd and
 * answerOnTheMainThread are called, before either fragment is made.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.Parameters
import com.`is`.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A line's disruptions come from the back end, those in force or those to come as the filter says. */
@RunWith(RobolectricTestRunner::class)
class LineDisruptionsTest {

    /**
     * Built once per test instance, and both titles() calls add their fragments to this same
     * activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun titles(lineId: String, current: Boolean): List<String> {
        val fragment = LineDisruptionsV2Fragment.newInstance(lineId, current)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val deadline = System.currentTimeMillis() + 10_000
        // isNullOrEmpty covers both an adapter with no list yet and an empty one. A line with no
        // disruptions never leaves the loop, so it fails at the 10 s deadline.
        while ((list.adapter as LinesDisruptionsRecyclerAdapter).items.isNullOrEmpty()) {
            assertTrue("the back end answers in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Reads the adapter again, now that the loop has shown its items are non-empty.
        return (list.adapter as LinesDisruptionsRecyclerAdapter).items.map { it.title }
    }

    @Test
    fun aLineShowsItsDisruptionsInForceOrToCome() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        answerOnTheMainThread()
        assertEquals(listOf("Line 3 cut at Plage Nord"), titles("B3", current = true))
        // the ferry's summer timetable starts in three days
        assertEquals(listOf("Summer timetable on ferry F1"), titles("F1", current = false))
    }
}
