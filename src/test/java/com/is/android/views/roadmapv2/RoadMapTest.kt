package com.`is`.android.views.roadmapv2

import android.app.Service
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calberio.route.domain.AddAvoidLineService
import com.calberio.route.domain.AddAvoidStopService
import com.calberio.route.journeys
import com.`is`.android.views.laterStart
import com.calberio.route.roadMap
import com.calberio.route.route
import com.calberio.route.tab
import com.calberio.route.tapMenu
import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.result.ResultFragment
import com.calberio.route.data.journey.model.JourneyItem
import com.`is`.android.R
import com.`is`.android.domain.favorites.journey.datasource.LegacyFavoriteJourneyManager
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** R1's avoided lines and stops, from a ride of the road map, and R4: the road map keeps its journey. */
@RunWith(RobolectricTestRunner::class)
class RoadMapTest {

    private fun MainCalbeRio.ride() = getViewModel<RoadMapViewModel>().getCurrentJourney().value!!.steps.filterIsInstance<PTStep>().first()

    /** Taps the overflow of the road map's ride, then its item [item]; the route's service keeps what it avoids. */
    private fun MainCalbeRio.avoid(roadMap: RoadMapFragment, item: Int, service: Class<out Service>) {
        val timeline = roadMap.requireView().findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view).laidOut()
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices()
        (0 until timeline.childCount).map { timeline.getChildAt(it) }.first { it.findViewById<View>(R.id.lineIcon) != null }
            .findViewById<View>(R.id.step_overflow).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
        // the route's service keeps it (here before the route shows again, which reads it once)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        val started = Robolectric.buildService(service, intent).get()
        started.onCreate()
        started.onStartCommand(intent, 0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        while (!shadowOf(started).isStoppedBySelf) assertTrue(System.currentTimeMillis() < deadline).also { Thread.sleep(20) }
        until("the route comes back") { navController.getCurrentFragment() is RouteFragment }
    }

    /** What the route lists as avoided, shown: a stop by its name, a line by its icon ("line"). */
    private fun RouteFragment.avoided(): List<String> {
        val chips = requireView().findViewById<RecyclerView>(R.id.avoidRecycler)
        if (chips.visibility != View.VISIBLE) return emptyList()
        chips.laidOut()
        return (0 until chips.childCount).map { chips.getChildAt(it).findViewById<TextView>(R.id.stopName)?.text?.toString() ?: "line" }
    }

    /** The lines that the transport tab's journeys ride. */
    private fun RouteFragment.linesRidden(): List<String> = childFragmentManager.fragments.filterIsInstance<ResultFragment>().first { it.isResumed }
        .viewModel.list.value.orEmpty().filterIsInstance<JourneyItem.Result.Route>().flatMap { it.steps }.filterIsInstance<JourneyItem.Result.Route.Step.Line>().map { it.id }

    @Test
    fun aRidesStopThenItsLineAvoidedRunTheSearchAgainWithoutThem() {
        val home = laterStart().get()
        val route = home.route(from = "Gare" to "Gare Maritime", to = "Univ" to "Université")
        var roadMap = home.roadMap(route.tab(0).journeys().first())
        val ride = home.ride()
        assertEquals("Gare Maritime", ride.from.name)
        val line = ride.line

        // the ride's stop: the search runs again, boarding elsewhere
        home.avoid(roadMap, R.id.roadmap_step_avoid_stop, AddAvoidStopService::class.java)
        val rows = route.tab(0)
        until("the route lists the stop avoided") { route.avoided() == listOf("Gare Maritime") }
        roadMap = home.roadMap(rows.journeys().first())
        assertTrue(home.ride().from.name != "Gare Maritime")

        // its line: the search runs again without it
        home.avoid(roadMap, R.id.roadmap_step_avoid_line, AddAvoidLineService::class.java)
        route.tab(0)
        until("the route lists the line avoided") { route.avoided().sorted() == listOf("Gare Maritime", "line") }
        assertTrue(line.id !in route.linesRidden())
    }

    @Test
    fun theRoadMapsMenuKeepsItsJourneyUnderTheNameGiven() {
        val home = laterStart().get()
        val route = home.route(from = "Gare" to "Gare Maritime", to = "Univ" to "Université")
        home.roadMap(route.tab(0).journeys().first())
        val journey = home.getViewModel<RoadMapViewModel>().getCurrentJourney().value!!

        home.tapMenu(home.getString(R.string.add_to_favorite))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun View.editTexts(): List<EditText> = when (this) {
            is EditText -> listOf(this)
            is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).editTexts() }
            else -> emptyList()
        }
        dialog.window!!.decorView.editTexts().single().setText("  Campus ")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val kept = LegacyFavoriteJourneyManager.getInstance().getFavoriteJourneyWithName("Campus")!!
        assertEquals(journey.id, kept.journey.id)
        // kept once: the menu offers it no more
        home.invalidateOptionsMenu()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.mainInstantToolbar).menu
        assertFalse(menu.findItem(R.id.roadmap_add_favorite).isVisible)
    }
}
