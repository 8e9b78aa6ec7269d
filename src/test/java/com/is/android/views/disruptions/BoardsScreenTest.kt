/*
 * Drives the disruptions board against a local back end under Robolectric. The first test points
 * the app at the started server through the custom address preference, hosts a
 * DisruptionsBoardsFragment in a bare activity and polls its adapter until rows come, then checks
 * the line ids of each mode's flow. The second starts from the app's home, stars two lines through
 * FavoritesManager, opens the disruptions tab's second page and compares the joined texts of the
 * first three rows, first for now and then for soon. The texts helper flattens a row's views into
 * one string for those comparisons.
 */
package com.`is`.android.views.disruptions

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.calberio.sdk.data.commons.Status
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.favorites.FavoritesConfigurationProvidingApp
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.views.disruptions.boards.DisruptionsBoardsFragment
import com.`is`.android.views.disruptions.boards.DisruptionsType
import com.`is`.android.views.disruptions.states.DisruptionsStatesAdapter
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLinesFlowAdapterItem
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The board screen lists the lines disrupted now, by mode, as the back end gives them. */
@RunWith(RobolectricTestRunner::class)
class BoardsScreenTest {

    @Test
    fun theBoardScreenListsTheDisruptedLinesByMode() {
        // The returned base address is what the app is pointed at on the next lines.
        val base = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commit writes synchronously, so the address is stored before loadBackEnd and the
        // fragment run.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val board = DisruptionsBoardsFragment.newInstance(DisruptionsType.BOARDS_LINES_DISRUPTIONS_ONLY)
        // commitNow adds the fragment at once, so requireView on the next line has a view to
        // return.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, board).commitNow()
        val list = board.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Ten seconds from now: each turn idles the main looper so posted work runs, then sleeps
        // 20 ms; once the deadline passes with the items still null or empty, the assert fails
        // with its message.
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter as DisruptionsStatesAdapter).items.isNullOrEmpty()) {
            assertTrue("the back end answers in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // works on the tram and the coach, line 3 cut
        assertEquals(listOf(listOf("T1"), listOf("B3"), listOf("C10")),
            (list.adapter as DisruptionsStatesAdapter).items.filterIsInstance<DisruptionsStatesLinesFlowAdapterItem>().map { flow -> flow.lines.map { it.id } })
    }

    /** The texts of a row, all its labels joined. */
    private fun View.texts(): String = when (this) {
        is TextView -> text.toString()
        is ViewGroup -> (0 until childCount).joinToString(" ") { getChildAt(it).texts() }
        else -> ""
    }.trim()

    @Test
    fun theUsersFavouriteLinesComeFirstOnTheBoardNowAndSoon() {
        // The home activity from laterStart, whose navController gives the disruptions tab below.
        val home = laterStart().get()
        // the user stars the tram and the ferry (as a line's screen does)
        val manager = FavoritesManager.getInstance(home.application as FavoritesConfigurationProvidingApp)
        // Each line is starred and waited on before the next, so T1 is kept before F1; the
        // expected row order depends on this.
        for ((id, mode) in listOf("T1" to "TRAM", "F1" to "FERRY")) {
            var kept = false
            // The id goes on both the request and its Line, with the short name equal to the id
            // and the mode set. The observer sets kept once any emission is SUCCESS, and kept
            // stays true after that.
            manager.addFavoriteLine(FavoriteLineRequest<Line>().apply { this.id = id; data = Line().apply { this.id = id; sname = id; this.mode = mode } })
                .observeForever { kept = kept || it?.status == Status.SUCCESS }
            until("$id is kept") { kept }
        }
        // Idling after the click and after the page change lets the pending fragment work run
        // before the views are looked up.
        home.findViewById<View>(R.id.navigation_disruptions).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = home.navController.getCurrentFragment()!!
        tab.requireView().findViewById<ViewPager>(R.id.pager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // The board is a child of the tab's fragment; first() throws if the pager has not made it.
        val board = tab.childFragmentManager.fragments.filterIsInstance<DisruptionsBoardsFragment>().first()
        val list = board.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Up to three laid-out rows, each flattened; with fewer rows the list is shorter and the
        // size check below keeps the wait going.
        fun firstRows() = list.laidOut().let { l -> (0 until minOf(3, l.childCount)).map { l.getChildAt(it).texts() } }
        // The expected header and valid state are read from resources, so the checks follow the
        // app's strings.
        val myLines = home.getString(R.string.home_bottom_sheet_header_favorite_lines)
        val valid = home.getString(R.string.traffic_valid)
        // in the user's order (the last starred first); now: the ferry runs as planned, the tram's works
        until("the favourite lines come first now") { firstRows().let { it.size == 3 && it[0] == myLines && it[1].endsWith(valid) && it[2].endsWith("Works at Place du Phare") } }
        // soon: the ferry's summer timetable
        board.requireView().findViewById<View>(R.id.future).performClick()
        // After tapping future, the rows swap: the ferry carries its summer timetable, the tram
        // now reads as valid.
        until("the favourite lines come first soon") { firstRows().let { it.size == 3 && it[0] == myLines && it[1].endsWith("Summer timetable on ferry F1") && it[2].endsWith(valid) } }
    }
}
