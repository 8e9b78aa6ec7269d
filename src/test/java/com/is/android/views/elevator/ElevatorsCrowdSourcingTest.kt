package com.`is`.android.views.elevator

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.databinding.CrowdsourcingElevatorItemBinding
import com.`is`.android.views.elevator.crowdsourcing.CrowdSourcingElevatorsFragment
import com.`is`.android.views.elevator.old.model.ElevatorState
import com.`is`.android.views.schedules.answerOnTheMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** O8: the elevators screen of a stop area lists its elevators with their state from the back end; a report is sent, shown on its row and kept by the back end. */
@RunWith(RobolectricTestRunner::class)
class ElevatorsCrowdSourcingTest {

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // the screen RoadMapFragment opens on NavigateToElevatorScreen
    private fun screen(vararg stopAreaIds: String): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CrowdSourcingElevatorsFragment.newInstance(arrayOf(*stopAreaIds))).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the elevators come in time") { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    private fun RecyclerView.row(position: Int): CrowdsourcingElevatorItemBinding {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
        return CrowdsourcingElevatorItemBinding.bind(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun elevatorsAreListedAndAReportIsSentShownAndKept() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        answerOnTheMainThread()

        val list = screen("SA:GARE")
        assertEquals("header, two elevators, footer", 4, list.adapter!!.itemCount)
        val first = list.row(1)
        assertEquals("Quai 1, côté port", first.elevatorSituation.text.toString())
        assertEquals(ElevatorState.getElevatorStateStringToDisplay("AVAILABLE"), first.elevatorStateText.text.toString())
        assertEquals(ElevatorState.getElevatorStateStringToDisplay("NOT_AVAILABLE"), list.row(2).elevatorStateText.text.toString())
        assertEquals(View.GONE, first.elevatorReportCountText.visibility)

        first.reportButton.performClick()
        waitFor("the report is taken in time") { list.row(1).reportedText.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.row(1).reportButton.visibility)
        assertEquals(View.GONE, list.row(1).reportingPB.visibility)

        // read again: the back end counts the report
        val again = screen("SA:GARE").row(1)
        assertEquals(View.VISIBLE, again.elevatorReportCountText.visibility)
        assertEquals(again.root.resources.getQuantityString(R.plurals.elevator_report_count_unavailable, 1, 1), again.elevatorReportCountText.text.toString())
    }
}
