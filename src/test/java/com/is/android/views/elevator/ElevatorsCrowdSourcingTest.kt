package com.`is`.android.views.elevator

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calberio.route.journeys
import com.calberio.route.roadMap
import com.calberio.route.route
import com.calberio.route.tab
import com.calberio.route.tapMenu
import com.`is`.android.R
import com.`is`.android.databinding.CrowdsourcingElevatorItemBinding
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.elevator.crowdsourcing.CrowdSourcingElevatorsFragment
import com.`is`.android.views.elevator.old.model.ElevatorState
import com.`is`.android.views.laterStart
import com.`is`.android.views.roadmapv2.RoadMapFragment
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The road map of a journey from a station with elevators opens, from its menu, the station's elevators with their
 * state from the back end; a report is sent, shown on its row and counted by the back end.
 */
@RunWith(RobolectricTestRunner::class)
class ElevatorsCrowdSourcingTest {

    /** The road map's menu item opens the elevators screen: its list, once the elevators come. */
    private fun MainCalbeRio.elevators(): RecyclerView {
        tapMenu(getString(R.string.roadmap_elevators))
        until("the elevators screen opens") { navController.getCurrentFragment() is CrowdSourcingElevatorsFragment }
        val list = navController.getCurrentFragment()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until("the elevators come") { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    private fun RecyclerView.row(position: Int) = CrowdsourcingElevatorItemBinding.bind(laidOut().findViewHolderForAdapterPosition(position)!!.itemView)

    @Test
    fun theRoadMapOpensTheElevatorsOfItsStationAndAReportIsSentShownAndCounted() {
        val home = laterStart().get()
        val route = home.route(from = "Gare" to "Gare Maritime", to = "Univ" to "Université")
        home.roadMap(route.tab(0).journeys().first())
        val list = home.elevators()
        assertEquals("header, the station's two elevators, footer", 4, list.adapter!!.itemCount)
        val first = list.row(1)
        assertEquals("Quai 1, côté port", first.elevatorSituation.text.toString())
        assertEquals(ElevatorState.getElevatorStateStringToDisplay("AVAILABLE"), first.elevatorStateText.text.toString())
        assertEquals(ElevatorState.getElevatorStateStringToDisplay("NOT_AVAILABLE"), list.row(2).elevatorStateText.text.toString())
        assertEquals(View.GONE, first.elevatorReportCountText.visibility)

        first.reportButton.performClick()
        until("the report is taken") { list.row(1).reportedText.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.row(1).reportButton.visibility)

        // back to the road map and in again: the back end counts the report
        home.onBackPressed()
        until("the road map shows again") { home.navController.getCurrentFragment() is RoadMapFragment }
        val again = home.elevators().row(1)
        assertEquals(View.VISIBLE, again.elevatorReportCountText.visibility)
        assertEquals(again.root.resources.getQuantityString(R.plurals.elevator_report_count_unavailable, 1, 1), again.elevatorReportCountText.text.toString())
    }
}
