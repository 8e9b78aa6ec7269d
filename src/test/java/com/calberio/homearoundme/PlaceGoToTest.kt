package com.calberio.homearoundme

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.route.ui.RouteFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A place of the home's around-me list, tapped, opens its detail sheet, whose buttons start the route
 * to the place (a stop: the route opens with it as its destination) or from it (a car park: as its origin);
 * a car park's sheet shows its live state (free spaces, price) fetched from the back end.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceGoToTest {

    /** Taps the list's item that [which] picks; its sheet's secondary buttons (go there, go from there). */
    private fun MainCalbeRio.sheetOf(which: (Any) -> Boolean): Pair<ProximityItem, List<View>> {
        val home = navController.getCurrentFragment() as HomeFragment
        val list = home.aroundMeRecyclerView!!
        @Suppress("UNCHECKED_CAST")
        fun items() = (list.adapter as AsyncListDifferDelegationAdapter<Any>).items.orEmpty()
        until("the place is listed") { items().any(which) }
        val index = items().indexOfFirst(which)
        until("its row is shown") { list.scrollToPosition(index); list.laidOut(); list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val buttons = home.requireView().findViewById<LinearLayout>(R.id.secondaryButtonsLayout)
        return items()[index] as ProximityItem to (0 until buttons.childCount).map { buttons.getChildAt(it) }
    }

    private fun MainCalbeRio.routeEnds(): List<String> {
        until("the route opens") { navController.getCurrentFragment() is RouteFragment }
        val request = (navController.getCurrentFragment() as RouteFragment).viewModel.journeyRequestLiveData.value!!
        return listOf(request.from!!.poi.name.orEmpty(), request.to!!.poi.name.orEmpty())
    }

    @Test
    fun aStopsSheetGoesThereAndACarParksFromThere() {
        val main = laterStart().get()
        val (stop, stopButtons) = main.sheetOf { it is StopArea }
        assertEquals(listOf(R.string.action_go_there, R.string.action_go_from).map(main::getString), stopButtons.map { (it as TextView).text.toString() })
        stopButtons[0].performClick()
        assertEquals((stop as StopArea).name, main.routeEnds()[1])

        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val (park, parkButtons) = main.sheetOf { (it as? ProximityItem)?.id == "PK:CENTRE" }
        // the sheet asks the back end for the car park's live state and shows it in its blocks
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        until("its free spaces show") { texts(main.findViewById(R.id.flowLayoutBlocks)).contains("1.50 per hour") }
        assertTrue(texts(main.findViewById(R.id.flowLayoutBlocks)).toString(), texts(main.findViewById(R.id.flowLayoutBlocks)).any { it.contains("57") })
        parkButtons[1].performClick()
        assertEquals((park as Park).name, main.routeEnds()[0])
    }
}
