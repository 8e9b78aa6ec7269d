/*
 * Drives the route screen under Robolectric, against the back end that loadBackEnd sets up before
 * each test. Some tests host a RouteFragment directly in a bare activity, with a JourneyRequest in
 * its arguments, and poll the main looper until its first ResultFragment exists or its view model
 * reports a minimum time. The others start from the home through laterStart and the route, tab,
 * roadMap and tapMenu helpers. Checks cover the form's ends and tabs, each tab's rows against its
 * time label, the road map, the taxi drivers, the journey settings relaunching the search, the
 * earlier and later buttons, a relaunched favourite search, and an unknown place.
 */
package com.calberio.route

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.Feature
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Poi
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.result.ResultFragment
import com.calberio.route.ui.roadmap.AvailableTaxiFragment
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.views.roadmapv2.RoadMapViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.`is`.android.domain.poi.POI
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.views.MainCalbeRio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The trip form opened on a request, and its tabs' journeys from the back end, a row opening its road map (a taxi's, its drivers). */
@RunWith(RobolectricTestRunner::class)
class RouteSearchTest {

    /**
     * Default origin for open: a stop area with the id SA:GARE.
     */
    private val gare = Poi("Gare Maritime", "Port-Lagune", type = "STOP_AREA", latLng = LatLng(0.105, 0.06), id = "SA:GARE")

    @Before
    fun backEnd() {
        // Runs before each test, so the address setting points at the back end and the network is
        // fetched before any screen opens.
        loadBackEnd()
    }

    private fun open(to: Poi, from: Poi = gare): RouteFragment {
        // A bare AppCompatActivity hosts the fragment, so the home's navigation plays no part.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RouteFragment().apply {
            // The fragment reads its request from this argument key; only the two ends are set,
            // and the other fields keep their defaults.
            arguments = bundleOf(Feature.Route.INTENT_PARAM to JourneyRequest(from = JourneyRequest.From(from), to = JourneyRequest.To(to)))
        }
        // commitNow attaches the fragment synchronously, so its view exists once the looper has
        // run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Lets posted main-thread work run for 100 ms of looper time, so the form can bind its
        // ends.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return fragment
    }

    /**
     * Polls up to 100 times, idling 100 ms of looper time between tries, and returns the first
     * ResultFragment the route has added; it throws if none appears, so the test fails instead of
     * hanging.
     */
    private fun transportTab(route: RouteFragment): ResultFragment {
        repeat(100) {
            route.childFragmentManager.fragments.filterIsInstance<ResultFragment>().firstOrNull()?.let { return it }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("no result tab")
    }

    /**
     * Works like transportTab but never fails: after 100 tries it returns, and the caller's
     * asserts then report the state. The real 50 ms sleep lets other threads progress between
     * idles.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    @Test
    fun theFormShowsTheRequestsEndsAndOneTabPerKindOfItinerary() {
        val route = open(Poi("Université", "Port-Lagune", type = "STOP_AREA", latLng = LatLng(0.128, 0.095), id = "SA:UNIV"))
        val view = route.requireView()

        // Each end shows as its name, a dash, then its city.
        assertEquals("Gare Maritime - Port-Lagune", view.findViewById<TextView>(R.id.origin).text.toString())
        assertEquals("Université - Port-Lagune", view.findViewById<TextView>(R.id.destination).text.toString())
        // The view model's tab list decides the tabs: the transport itinerary comes first, and the
        // TabLayout has one tab per entry.
        val tabs = route.viewModel.tabList()
        assertEquals(AppNetwork.Layouts.Itinerary.TRANSPORT, tabs.first())
        assertEquals(tabs.size, view.findViewById<TabLayout>(R.id.tabLayout).tabCount)
    }

    @Test
    fun fromTheHomeEachTabListsItsJourneysAndARowOpensItsRoadMap() {
        val home = laterStart().get()
        val route = home.route(from = "Gare" to "Gare Maritime", to = "Univ" to "Université")
        val tabs = route.viewModel.tabList()
        // each kind of itinerary lists its rows (ride-sharing: no ad on this trip, its section says so),
        // the shortest time of its journeys on its tab
        for (i in tabs.indices.reversed()) {
            // tab waits until a resumed ResultFragment has a minimum time and its adapter holds
            // the view model's list.
            assertTrue(route.tab(i).isNotEmpty())
            // Once tab returns, exactly one ResultFragment is resumed: the one of the tab just
            // tapped.
            val journeys = route.childFragmentManager.fragments.filterIsInstance<ResultFragment>().single { it.isResumed }.viewModel.list.value!!
            // The tab's custom view shows its shortest journey time in the value text.
            val time = route.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.value).text.toString()
            // A tab with no Route item must show "-", and a tab with one must show a time; the
            // tab's name serves as the failure message.
            assertEquals(tabs[i].toString(), journeys.none { it is JourneyItem.Result.Route }, time == "-")
        }
        // a journey of the transport tab opens its road map, which shows its ride
        val row = route.tab(0).journeys().first()
        // roadMap stubs the map markers, taps the row and waits for the timeline to draw.
        val roadMap = home.roadMap(row)
        val journey = home.getViewModel<RoadMapViewModel>().getCurrentJourney().value!!
        // The first public-transport step is the ride whose end stop the timeline must name.
        val ride = journey.steps.filterIsInstance<PTStep>().first()
        val timeline = roadMap.requireView().findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view).laidOut()
        // Rows without an end-of-step header give null and are dropped.
        val texts = (0 until timeline.childCount).mapNotNull { timeline.getChildAt(it).findViewById<TextView>(R.id.end_step_header_title)?.text?.toString() }
        assertTrue(texts.toString(), "Get off at ${ride.to.name}" in texts)
    }

    @Test
    fun theTaxiTabsRowOpensTheDriversAroundTheStartEachCalledFromItsButton() {
        val home = laterStart().get()
        val route = home.route(from = "Gare" to "Gare Maritime", to = "Univ" to "Université")
        // The private-taxi tab must have exactly one journey row; single fails otherwise.
        val row = route.tab(route.viewModel.tabList().indexOf(AppNetwork.Layouts.Itinerary.PRIVATETAXI)).journeys().single()
        // the taxis' times, drawn with the next frame: the nearest driver's and the farthest's, each with the ride
        val times = row.findViewById<TextView>(R.id.title)
        until("the row shows the taxis' times") { times.text.isNotEmpty() }
        // The expected range is joined by an en dash, not a hyphen.
        assertEquals("12–19 min", times.text.toString())

        row.performClick()
        until("the taxis open") { home.navController.getCurrentFragment() is AvailableTaxiFragment }
        // laidOut lays the list out, so its children exist before they are read.
        val drivers = home.navController.getCurrentFragment()!!.requireView().findViewById<RecyclerView>(R.id.drivers_recycler_view).laidOut()
        val shown = (0 until drivers.childCount).map { drivers.getChildAt(it) }
        // the drivers whose area holds the start (the village's is too far), nearest first
        assertEquals(listOf("Marc Tiaré", "Nina Corail"), shown.map { it.findViewById<TextView>(R.id.driverName).text.toString() })
        // The second driver's call button must start an activity whose data is a tel: URI.
        shown[1].findViewById<View>(R.id.callButton).performClick()
        assertEquals("tel:+000100402", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun theRoutesMenuOpensTheJourneySettingsAndTheSearchRunsAgainWithThem() {
        val home = laterStart().get()
        val route = home.route(from = "Gare" to "Gare Maritime", to = "Univ" to "Université")
        route.tab(0)
        // tapJourneySetting opens the settings from the route's menu and taps the wheelchair
        // preference; back then returns to the route.
        home.tapJourneySetting(R.string.settings_journey_wheelchair)
        home.onBackPressed()
        // The relaunch is seen through the request the view model holds, not through the rows.
        until("the route searches again for a wheelchair") { route.viewModel.journeyRequestLiveData.value?.accessible == true }
        // tab(0) waits again for the list to match, so this checks that the new search also finds
        // journeys.
        assertTrue(route.tab(0).journeys().isNotEmpty())
    }

    @Test
    fun aSlowPaceChosenInTheJourneySettingsFindsJourneysThatWalkLonger() {
        val home = laterStart().get()
        val route = home.route(from = "Gare" to "Gare Maritime", to = "Phare" to "Place du Phare")
        // If the walk tab is missing, indexOf gives -1, getTabAt returns null and the !! below
        // fails.
        val walk = route.viewModel.tabList().indexOf(AppNetwork.Layouts.Itinerary.WALK)
        route.tab(walk)
        fun walkTime() = route.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(walk)!!.customView!!.findViewById<TextView>(R.id.value).text.toString()
        // The walk tab's time at the default pace, read before the setting changes.
        val normal = walkTime()
        home.tapJourneySetting(R.string.settings_journey_walk_speed)
        // Lets the pace dialog show before it is read.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)
        // Back leaves the settings after the first pace item has been chosen; the wait below
        // expects that choice to give speed "0".
        home.onBackPressed()
        until("the route searches again at a slow pace") { route.viewModel.journeyRequestLiveData.value?.walk?.speed == "0" }
        // Waiting on tab 0 first lets the new search land before the walk tab is read again.
        assertTrue(route.tab(0).journeys().isNotEmpty())
        route.tab(walk)
        // Only the digits of each label are compared, so "12 min" against "9 min" compares 12 with
        // 9; a label with no digits makes toInt throw.
        until("the walk takes longer than $normal (${walkTime()})") { walkTime().filter(Char::isDigit).toInt() > normal.filter(Char::isDigit).toInt() }
    }

    @Test
    fun theEarlierAndLaterButtonsShowAgainBackOnTheTransportTab() {
        val home = laterStart().get()
        val route = home.route(from = "Gare" to "Gare Maritime", to = "Univ" to "Université")
        route.tab(0)
        // The later button stands for both the earlier and later buttons.
        val later = route.requireView().findViewById<View>(R.id.goLaterButton)
        until("the transport tab shows the buttons") { later.isShown }
        // another tab fades them out, the transport tab again shows them as they were
        route.tab(1)
        // The other tab fades it to INVISIBLE, which keeps its space in the layout.
        until("they fade out") { later.visibility == View.INVISIBLE }
        route.tab(0)
        until("they show again") { later.isShown }
        // The fade must be fully undone, with alpha back at 1 and not left partly faded.
        assertEquals(1f, later.alpha)
    }

    @Test
    fun aFavouriteSearchRelaunchedFindsItsJourneys() {
        // the favourite searches page relaunches a search from its ends as favourites keep them ("STOPAREA|SA:GARE")
        fun kept(stopId: String, stopName: String, lat: Double, lon: Double) = POI.fromISPlace(ISPlace().apply {
            // Each end is built the way a favourite stores it, then converted through POI to Poi.
            id = stopId; name = stopName; city = "Port-Lagune"; type = ISPlace.Type.STOP_AREA; this.lat = lat; this.lon = lon
        }).toNewPoi()
        // The destination is the first argument; the origin is passed by name.
        val result = transportTab(open(kept("SA:UNIV", "Université", 0.128, 0.095), from = kept("SA:GARE", "Gare Maritime", 0.105, 0.06)))
        // tabMinTime becomes non-null once the transport search has finished, whether or not it
        // found journeys.
        idleUntil { result.viewModel.tabMinTime.value != null }

        // The list must hold at least one Route item, not just section rows.
        assertTrue(result.viewModel.list.value!!.filterIsInstance<JourneyItem.Result.Route>().isNotEmpty())
    }

    @Test
    fun aPlaceTheBackEndDoesNotKnowGivesNoJourneysAndADashOnTheTab() {
        // An id the back end does not know, far from the other stops.
        val result = transportTab(open(Poi("Nulle part", latLng = LatLng(5.0, 5.0), type = "STOP_AREA", id = "SA:NOWHERE")))
        idleUntil { result.viewModel.tabMinTime.value != null }

        // The tab's time is the pair's second part, which is "-" when no journey was found.
        assertEquals("-", result.viewModel.tabMinTime.value!!.second)
        assertTrue(result.viewModel.list.value!!.isEmpty())
        // The error event carries the no-journeys message as a string resource id.
        assertEquals(R.string.trip_results_no_journeys_text, result.viewModel.errorEvent.value!!.second)
    }
}

/** Opens the journey settings from the route's menu and taps the preference titled [title]. */
private fun MainCalbeRio.tapJourneySetting(title: Int) {
    // tapMenu rebuilds the options menu and taps the visible item with this title.
    tapMenu(getString(R.string.settings_journey_title))
    val list = navController.getCurrentFragment()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    // Finds the preference row by its title text; gives null while that row is not laid out yet.
    fun row() = list.laidOut().let { (0 until it.childCount).map(it::getChildAt) }.firstOrNull { it.findViewById<TextView?>(R.id.title)?.text == getString(title) }
    until("the preferences are listed") { row() != null }
    // row() is looked up again because the list may have rebound its views while the test waited.
    row()!!.performClick()
}
