package com.`is`.android.views.network

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.schedules.answerOnTheMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** O3: the sub-networks come from the back end; the one picked is kept once confirmed, and nothing picked can't be confirmed. */
@RunWith(RobolectricTestRunner::class)
class SubNetworksSelectionTest {

    @Test
    fun thePickedSubNetworkIsKept() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val fragment = SubNetworksSelectionFragment.newInstance(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val deadline = System.currentTimeMillis() + 10_000
        while (grid.adapter == null) {
            assertTrue("the back end answers in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1600)
        val cells = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals(listOf("Port-Lagune urbain", "Lignes de la côte"), cells.map { it.findViewById<TextView>(R.id.text_subnetwork).text.toString() })

        val valid = fragment.requireView().findViewById<Button>(R.id.button_valid)
        assertFalse(valid.isEnabled)
        cells[1].performClick()
        assertTrue(valid.isEnabled)
        valid.performClick()
        assertEquals(listOf("SUB"), Contents.get().subNetworkList!!.map { it.id })
    }
}
