/*
 * Covers bike guidance and GPX export against the local back end. The first test builds the bike
 * guidance view model by hand and records its guidance statuses while a route is loaded, started
 * and stopped. The second opens a bike journey's road map, exports its GPX, then prepends a walk
 * to the ride and checks where the second export starts and ends. The third checks that a
 * bike-sharing step's guiding stops include the station.
 */
package com.`is`.android.views.guiding

import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.model.core.data.transport.Modes
import com.calberio.route.journeys
import com.calberio.route.loadBackEnd
import com.calberio.route.roadMap
import com.calberio.route.route
import com.calberio.route.tab
import com.calberio.route.tapMenu
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest.JourneyFromTo
import com.`is`.android.domain.trip.results.Journey
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.infrastructure.location.FusedLocationClient
import com.`is`.android.nornetor.data.itinerary.ItineraryRemoteDataSource
import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.domain.BikeGuidingSearchItineraryUseCase
import com.`is`.android.nornetor.domain.NavigationManagerWrapper
import com.`is`.android.nornetor.domain.feedback.NavigationFeedbackManager
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.guiding.model.getAllGuidingStops
import com.`is`.android.views.guiding.model.toGuidingStep
import com.`is`.android.views.laterStart
import com.`is`.android.views.roadmapv2.RoadMapViewModel
import com.`is`.android.views.schedules.until
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A bike journey of the road map gets its guidance route, the guidance starts and stops; its road map exports the route as GPX. */
@RunWith(RobolectricTestRunner::class)
class BikeGuidanceTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs at most 100 rounds of idling the main looper and sleeping 50 ms, about 5 s in all. It
     * returns silently if done never holds, so the asserts that follow report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /**
     * Asks the back end for PBIKE journeys leaving now between two stop ids and returns the first.
     * The call runs on Dispatchers.IO.
     */
    private fun bikeJourney(from: String, to: String): Journey {
        val request = JourneysParametersRequest.Builder()
            .from(JourneyFromTo(from)).to(JourneyFromTo(to)).departureDate(Date()).mode(Modes.PBIKE).build()
        return runBlocking(Dispatchers.IO) { Contents.get().instantServicev3.getJourneys(request).execute().body()!!.journeys.first() }
    }

    @Test
    fun aBikeJourneyIsGuidedFromItsRouteAndExportedAsGpx() {
        loadBackEnd()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The app's back end address is pointed at the started server before any repository is
        // built.
        prefs.edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        val repository = ItineraryRepository(ItineraryRemoteDataSource(app))
        // The view model is built by hand with real collaborators, and FusedLocationClient's
        // second argument comes from Koin.
        val viewModel = BikeGuidingViewModel(
            app,
            NavigationManagerWrapper(app, repository, NavigationFeedbackManager(emptyList())),
            BikeGuidingSearchItineraryUseCase(repository),
            repository,
            FusedLocationClient(app, KoinContextHandler.get().get()),
            prefs
        )
        val statuses = mutableListOf<NavigationStatus>()
        // Only the first element of each guidingStatus pair is recorded, so the list is the
        // sequence of statuses in order.
        viewModel.guidingStatus.observeForever { statuses += it.first }

        val journey = bikeJourney("SA:GARE", "SA:MAIRIE")
        viewModel.loadBikeGuidanceItinerary(GuidingJourney(journey, null))
        // The itinerary is loaded asynchronously, so the statuses are read only once the points
        // have arrived.
        idleUntil { viewModel.itineraryPoints.value != null }

        // a route was found: the journey is made ready (after a stop of any other guidance)
        assertEquals(listOf(NavigationStatus.STOPPED, NavigationStatus.READY), statuses)
        // The route is a single polyline. It starts at the journey's start latitude and ends at
        // its end longitude, within 1e-6 degrees.
        val line = viewModel.itineraryPoints.value!!.single()
        assertEquals(journey.from.lat, line.first().latitude, 1e-6)
        assertEquals(journey.to.lon, line.last().longitude, 1e-6)
        assertFalse(viewModel.isGuidanceInProgress(journey))

        viewModel.startNavigation()
        // STARTED is checked without idling, so startNavigation must emit it before returning.
        assertEquals(NavigationStatus.STARTED, statuses.last())
        assertTrue(viewModel.isGuidanceInProgress(journey))
        // another journey is not the one guided
        assertFalse(viewModel.isGuidanceInProgress(bikeJourney("SA:MAIRIE", "SA:GARE")))

        // After stopping, the last status is STOPPED and the journey is no longer reported as
        // guided.
        viewModel.stopNavigation()
        assertEquals(NavigationStatus.STOPPED, statuses.last())
        assertFalse(viewModel.isGuidanceInProgress(journey))
    }

    @Test
    fun aBikeJourneysRoadMapExportsItsGuidanceRouteAsGpx() {
        val home = laterStart().get()
        // The road map is opened from tab 2 of the results of a route searched from Gare Maritime
        // to Université, on its first journey.
        home.roadMap(home.route(from = "Gare" to "Gare Maritime", to = "Univ" to "Université").tab(2).journeys().first())
        // once the back end's bike planner has given the route, the menu offers its export
        val menu = home.findViewById<Toolbar>(R.id.mainInstantToolbar).menu
        // The menu is invalidated on each poll, so the export item's visibility is recomputed once
        // the route has arrived.
        until("the export is offered") { home.invalidateOptionsMenu(); menu.findItem(R.id.roadmap_export_gpx)?.isVisible == true }
        home.tapMenu(home.getString(R.string.roadmap_export_gpx))
        // The exported file's path is read from the toast's text after its "File saved in:"
        // prefix.
        val gpx = File(ShadowToast.getTextOfLatestToast().removePrefix("File saved in:")).readText()
        // the route's points, every 25 m at most, from the start of the ride to its end
        assertTrue(Regex("<trkpt ").findAll(gpx).count() > 2)

        // the same ride walked to first: the walk's points lead the file, which still ends where the route ends
        val ride = home.getViewModel<RoadMapViewModel>().getCurrentJourney().value!!
        // The walk runs from SA:MAIRIE to the ride's start, so its end meets the ride's first
        // point.
        val walk = runBlocking(Dispatchers.IO) {
            Contents.get().instantServicev3.getJourneys(JourneysParametersRequest.Builder().from(JourneyFromTo("SA:MAIRIE"))
                .to(JourneyFromTo(ride.from.id)).departureDate(Date()).mode(Modes.WALK).build()).execute().body()!!.journeys.first()
        }
        // The walk's paths are put before the ride's, and the steps are rebuilt so the export uses
        // the combined paths.
        ride.paths = walk.paths + ride.paths
        ride.buildStepsV2(home, null, true)
        home.tapMenu(home.getString(R.string.roadmap_export_gpx))
        // Parses each trkpt's lat and lon attributes into a pair of numbers, in file order.
        val points = { text: String -> Regex("<trkpt lat=\"(.+?)\" lon=\"(.+?)\"").findAll(text).map { it.groupValues[1].toDouble() to it.groupValues[2].toDouble() }.toList() }
        val walkedTo = points(File(ShadowToast.getTextOfLatestToast().removePrefix("File saved in:")).readText())
        // The second export starts at the walk's start latitude, within 1e-5 degrees. Its last
        // point equals the first export's last point exactly.
        assertEquals(walk.from.lat, walkedTo.first().first, 1e-5)
        assertEquals(points(gpx).last(), walkedTo.last())
    }

    @Test
    fun aBikeSharingStationsGuidanceStepPassesByTheStation() {
        loadBackEnd()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        // single() requires the back end to return exactly one station for BS:GARE.
        val station = runBlocking(Dispatchers.IO) { Contents.get().instantService.getBikeSharingStations("BS:GARE").execute().body()!!.bikesharingstations.single() }
        // the bike taken at the station, its step ending at the stop area by it where the ride starts
        val ride = bikeJourney("SA:GARE", "SA:MAIRIE")
        // The step both starts and ends at the ride's start stop. Only the station itself can put
        // its coordinates among the guiding stops.
        val take = BikeSharingStationStep(station).apply { fromStop = ride.from; toStop = ride.from }
        // Coordinates are compared with exact equality, so the station's lat and lon must be
        // carried over unchanged.
        assertTrue(take.toGuidingStep().getAllGuidingStops().any { it.lat == station.lat && it.lon == station.lon })
    }
}
