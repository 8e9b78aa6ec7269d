/*
 * Checks that tapping the wheelchair row of the journey settings saves the preference on the
 * device and that the back end then reports it in the signed-in user's trip planner. The test
 * starts a local back end and stores its address in the default preferences. It then sets up the
 * app's client and signs in before showing the settings fragment. Two polling loops share one
 * ten-second deadline and drain the main looper each time round: the first waits for the row to be
 * bound, the second for the back end to agree.
 */
package com.`is`.android.views.settings.journey

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.authentication.signInAs
import com.`is`.android.views.authentication.useTheAppsClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A journey preference switched on is kept on the phone and, in the background, in the signed-in user's trip planner on the back end. */
@RunWith(RobolectricTestRunner::class)
class JourneySettingsTest {

    @Test
    fun aSwitchedPreferenceIsKeptAndSentToTheUsersTripPlanner() {
        val base = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // Uses commit rather than apply, so the address is already on disk before the client setup
        // and sign-in that follow.
        prefs.edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        useTheAppsClient()
        signInAs(base, "ana@lagune.test")
        val screen = JourneySettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // the list is compared off the main thread before its rows are bound
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val wheelchair = activity.getString(R.string.settings_journey_wheelchair)
        // One deadline covers both loops, so the whole test gets ten seconds in total, not ten per
        // wait.
        val deadline = System.currentTimeMillis() + 10_000
        // Looks only at rows attached to the list at this moment and matches them by title text,
        // so it returns null until the wheelchair row has been bound.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> row.findViewById<TextView?>(R.id.title)?.text?.toString() == wheelchair }
        while (row() == null) {
            assertTrue("the preferences are listed in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            // Giving the list a size lets the RecyclerView lay out and attach its rows; without
            // bounds it can hold no children to search.
            list.layout(0, 0, 1080, 10_000)
            Thread.sleep(20)
        }
        row()!!.performClick()
        assertTrue(prefs.getBoolean("pref_wheelchair", false))

        // A null preferences or tripPlanner counts as not yet saved, just like false; body()!!
        // throws if the call comes back without a body.
        while (Contents.get().userService.me().execute().body()!!.preferences?.tripPlanner?.wheelchairAccessible != true) {
            assertTrue("the trip planner reaches the back end in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
