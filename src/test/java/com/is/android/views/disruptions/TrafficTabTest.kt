/*
 * Starts the local back end, stores its address in the shared preferences and hosts the traffic
 * tab fragment in a bare activity. It then checks the pager's page titles, polls the general
 * disruptions list until rows arrive and checks its single title. The preference write,
 * loadBackEnd and answerOnTheMainThread all run before the fragment is added.
 */
package com.`is`.android.views.disruptions

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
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

/** The traffic tab has the network's pages; the first lists the network's general disruptions. */
@RunWith(RobolectricTestRunner::class)
class TrafficTabTest {

    @Test
    fun theTrafficTabShowsTheNetworksPagesAndItsGeneralDisruptions() {
        val base = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commit() writes synchronously, so the address is stored before loadBackEnd runs.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val tab = GeneralNetworkTrafficTabFragment.newInstance()
        // commitNow attaches the fragment at once, so requireView below has a view to return.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // general disruptions, then the boards by line and by sub-network
        val pager = tab.requireView().findViewById<ViewPager>(R.id.pager)
        val adapter = pager.adapter!!
        // Three pages are expected: the general title, then the lines title twice, compared as
        // resolved strings in page order.
        assertEquals(
            listOf(R.string.general_network_traffic_tab_fragment_general_title, R.string.general_network_traffic_tab_fragment_lines_title,
                R.string.general_network_traffic_tab_fragment_lines_title).map { activity.getString(it) },
            (0 until adapter.count).map { adapter.getPageTitle(it).toString() }
        )
        // single() fails the test unless exactly one DisruptionsFragment is among the tab's
        // children.
        val general = tab.childFragmentManager.fragments.filterIsInstance<DisruptionsFragment>().single()
        val rows = general.recyclerView.adapter as DisruptionAdapter
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s. Each pass runs queued main-looper work and sleeps 20 ms so the
        // answer can arrive. Past the deadline the assertion fails instead of looping forever.
        while (rows.itemCount == 0) {
            assertTrue("the back end answers in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // the night market is the only disruption of no line
        assertEquals(listOf("Night market"), (0 until rows.itemCount).map { rows.getItem(it)!!.title })
    }
}
