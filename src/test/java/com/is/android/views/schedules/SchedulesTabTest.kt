package com.`is`.android.views.schedules

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.schedules.lines.v2.LinesAdapter
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import com.`is`.android.views.schedules.lines.v2.LinesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** S1 and S3: the schedules tab has the network's pages, opens on the lines, which come from the back end and narrow as one types. */
@RunWith(RobolectricTestRunner::class)
class SchedulesTabTest {

    private fun <T> await(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // the lines presenter asks the back end 300 ms after the last change
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            assertTrue("the back end answers in time", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    private fun LinesFragment.shownLines(): List<String>? =
        (requireView().findViewById<RecyclerView>(R.id.recycle_view_lines).adapter as LinesAdapter<*>).items
            ?.filterIsInstance<LinesAdapterItem>()?.mapNotNull { it.line?.sname }?.takeIf { it.isNotEmpty() }

    @Test
    fun theTabsFollowTheNetworkAndTheLinesPageListsAndSearchesTheLines() {
        val base = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val tab = SchedulesTabFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // the network lays out favourites, lines, stops and flights; with no favourite kept it opens on the lines
        val pager = tab.requireView().findViewById<ViewPager>(R.id.pager)
        val adapter = pager.adapter as ModePagerAdapter
        assertEquals(
            listOf(R.string.favorite, R.string.schedules_tab_lines_title, R.string.stops, R.string.flights).map { activity.getString(it) },
            (0 until adapter.count).map { adapter.getPageTitle(it).toString() }
        )
        assertEquals(1, pager.currentItem)

        val lines = adapter.getFragment(1) as LinesFragment
        assertEquals(listOf("T1", "2", "3", "F1", "10", "TAD"), await { lines.shownLines() })
        // the lines to the fishing port, by their long name
        lines.onQueryTextChange("port de p")
        assertEquals(listOf("2", "3"), await { lines.shownLines()?.takeIf { it.size < 6 } })
        lines.onClose()
        assertEquals(6, await { lines.shownLines()?.takeIf { it.size == 6 } }.size)
    }
}
