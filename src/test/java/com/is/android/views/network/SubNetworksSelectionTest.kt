/*
 * Points the app's preferences at a freshly started back end, starts the main activity, skips the
 * onboarding and drives the sub-network step that follows it. The step's grid is filled from the
 * back end, and its two cells are checked by name and order. The confirm button is checked to be
 * disabled before any pick. After the second cell is confirmed, a second activity is built. That
 * second activity shares the same default preferences and the same `Contents` singleton, so it
 * shows whether the choice was kept.
 */
package com.`is`.android.views.network

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Past the onboarding, the back end's sub-networks to pick from; nothing picked can't be confirmed; the
 * one confirmed is kept, so that a later start asks no more and the services read it.
 */
@RunWith(RobolectricTestRunner::class)
class SubNetworksSelectionTest {

    @Test
    fun thePickedSubNetworkIsKeptAcrossStarts() {
        // `commit()` writes synchronously, so the address is stored before the activity built
        // below reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        // the back end's answers come on the main thread, as on a device
        answerOnTheMainThread()
        val first = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        // Runs the queued main-looper tasks so the onboarding and its skip button are in place
        // before the click.
        shadowOf(Looper.getMainLooper()).idle()
        first.findViewById<View>(R.id.skip_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val step = first.navController.getCurrentFragment() as SubNetworksSelectionFragment
        val grid = step.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter is set only once the back end's answer arrives, so this polls rather than
        // asserting at once.
        until("the back end's sub-networks come") { grid.adapter != null }
        // Cells are in the grid's child order, so `cells[1]` is the second listed, "Lignes de la
        // côte".
        val cells = grid.laidOut().let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
        assertEquals(listOf("Port-Lagune urbain", "Lignes de la côte"), cells.map { it.findViewById<TextView>(R.id.text_subnetwork).text.toString() })

        val valid = step.requireView().findViewById<Button>(R.id.button_valid)
        // With nothing picked the step can't be confirmed.
        assertFalse(valid.isEnabled)
        cells[1].performClick()
        valid.performClick()
        // Lets the navigation queued by the confirm click finish before the current fragment is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.navController.getCurrentFragment() !is SubNetworksSelectionFragment)

        // A new activity on the same preferences: if the choice were not kept, the step would be
        // shown again here.
        val later = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(later.navController.getCurrentFragment() !is SubNetworksSelectionFragment)
        // The services read the kept choice as "SUB", not as the cell's label.
        assertEquals("SUB", Contents.get().subNetworkListForWS)
    }
}
