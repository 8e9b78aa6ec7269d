package com.`is`.android.views.schedules.stops

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.network.location.line.Line
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S4: a line's detail has its stops and its traffic information; the stops come from the back end in line order. */
@RunWith(RobolectricTestRunner::class)
class LineDetailTest {

    @Test
    fun aBusLineShowsItsStopsInOrder() {
        val base = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val line = Line().apply { id = "B3"; sname = "3"; lname = "Port de Pêche - Plage Nord"; mode = "BUS" }
        val detail = LineDetailTabFragment.newInstance(line)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, detail).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val pager = detail.requireView().findViewById<ViewPager>(R.id.pager)
        assertEquals(listOf(R.string.stops, R.string.traffic_info).map { activity.getString(it) },
            (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        assertEquals(0, pager.currentItem)

        val stops = detail.childFragmentManager.fragments.filterIsInstance<LineStopsFragment>().single()
        val list = stops.requireView().findViewById<RecyclerView>(R.id.stoplist)
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter as? LineStopsAdapter)?.data.isNullOrEmpty()) {
            assertTrue("the back end answers in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Port de Pêche", "Marché Central", "Hôtel de Ville", "Plage Nord"),
            (list.adapter as LineStopsAdapter).data.map { it.name })
    }
}
