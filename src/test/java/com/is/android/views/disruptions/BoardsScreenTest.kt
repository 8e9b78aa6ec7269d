package com.`is`.android.views.disruptions

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.disruptions.boards.DisruptionsBoardsFragment
import com.`is`.android.views.disruptions.boards.DisruptionsType
import com.`is`.android.views.disruptions.states.DisruptionsStatesAdapter
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLinesFlowAdapterItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D3: the board screen lists the lines disrupted now, by mode, as the back end gives them. */
@RunWith(RobolectricTestRunner::class)
class BoardsScreenTest {

    @Test
    fun theBoardScreenListsTheDisruptedLinesByMode() {
        val base = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val board = DisruptionsBoardsFragment.newInstance(DisruptionsType.BOARDS_LINES_DISRUPTIONS_ONLY)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, board).commitNow()
        val list = board.requireView().findViewById<RecyclerView>(R.id.recyclerView)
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
}
