/*
 * Tests transit guidance cards and the stops they watch. The first test hands a journey to a
 * GuidingRepository, builds the guidance view model on it, and simulates geofence entries to check
 * which card becomes current. The second starts guidance from a road map's menu and checks that
 * the next button moves the shown card. Cards are tracked through currentStepIndex, and reach()
 * stands in for the location service by calling the manager's transition handler directly.
 */
package com.`is`.android.views.guiding

import android.app.Activity
import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.journeys
import com.calberio.route.loadBackEnd
import com.calberio.route.roadMap
import com.calberio.route.route
import com.calberio.route.tab
import com.calberio.route.tapMenu
import com.google.android.gms.location.Geofence
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest.JourneyFromTo
import com.`is`.android.domain.network.location.stop.Stop
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.helper.TTSHelper
import com.`is`.android.views.guiding.data.GuidingRepository
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.usecase.GetGuidingUseCase
import com.`is`.android.views.guiding.usecase.StartGuidingUseCase
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.until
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A transit journey is guided card by card; reaching a watched stop shows the card that passes by it. */
@RunWith(RobolectricTestRunner::class)
class TransitGuidanceTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Finds the stop's index among the manager's watched stops by exact coordinates. It then
     * builds an enter geofence whose request id is that index, with a 100 m radius, feeds it
     * straight to the manager, and idles so the view model's updates land.
     */
    private fun reach(manager: GuidingManager, stop: Stop) {
        val id = manager.geofencesStops.indexOfFirst { it.lat == stop.lat && it.lon == stop.lon }
        val geofence = Geofence.Builder().setRequestId(id.toString()).setCircularRegion(stop.lat, stop.lon, 100f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()
        manager.onGeofenceTransition(Geofence.GEOFENCE_TRANSITION_ENTER, geofence)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aTransitJourneyShowsItsCardsAndFollowsTheStopsReached() {
        loadBackEnd()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        // The request leaves now from SA:GARE for SA:UNIV, in the default mode.
        val request = JourneysParametersRequest.Builder().from(JourneyFromTo("SA:GARE")).to(JourneyFromTo("SA:UNIV")).departureDate(Date()).build()
        // off the main thread, as the app asks (a signed-in session's token is read from its database)
        val journey = runBlocking(Dispatchers.IO) { Contents.get().instantServicev3.getJourneys(request).execute().body()!!.journeys }
            .onEach { it.buildStepsV2(app, null, true) }
            .first { j -> j.steps.any { it is PTStep } }
        // ride is the first public transport step of the first journey that has one.
        val ride = journey.steps.filterIsInstance<PTStep>().first()

        // the road map hands the journey over, the guidance screen's view model takes it up
        val repository = GuidingRepository()
        // The journey is stored in the repository before the view model is built, and journeySteps
        // is read right after construction.
        StartGuidingUseCase(repository).invoke(GuidingJourney(journey, null))
        val manager = GuidingManager(Activity::class.java)
        val viewModel = GuidingViewModel(app, KoinContextHandler.get().get(), manager, TTSHelper(app), GetGuidingUseCase(repository))
        // The steps are read at once with !!, so the view model must have built them while it was
        // created.
        val steps = viewModel.journeySteps.value!!
        viewModel.currentStep.observeForever { }

        // a ride gives two cards: where to board, then the ride itself
        val departure = steps.indexOfFirst { it is GuidingStep.PublicTransport.Departure }
        // The card after the departure card is the combined one for the same ride.
        assertTrue(steps[departure + 1] is GuidingStep.PublicTransport.Combined)
        assertEquals(0, viewModel.currentStepIndex.value)
        // The ride's end stop must be among the watched geofences, or reach() below could not find
        // it.
        assertTrue(manager.geofencesStops.any { it.lat == ride.to.lat && it.lon == ride.to.lon })

        // getting to the stop where the ride ends shows the first card, from the one shown on, that passes by it
        reach(manager, ride.to)
        // Reaching the ride's end makes the departure card current, and that card's step is the
        // ride itself.
        assertEquals(departure, viewModel.currentStepIndex.value)
        assertEquals(ride, viewModel.currentStep.value!!.step)

        // a stop of an earlier card, reached again, does not move the cards back
        viewModel.selectCurrentStepIndex(steps.size - 1)
        // With the last card shown, reaching the ride's start leaves the index unchanged, because
        // that stop belongs to an earlier card.
        reach(manager, ride.from)
        assertEquals(steps.size - 1, viewModel.currentStepIndex.value)

        viewModel.stopGuiding()
        // Stopping the guidance leaves the manager with no geofences.
        assertFalse(manager.hasGeofences())
    }

    @Test
    fun theRoadMapsMenuStartsTheGuidanceWhoseCardsMoveOn() {
        val home = laterStart().get()
        // The road map is opened from tab 0 of the results of the same route search, on its first
        // journey.
        home.roadMap(home.route(from = "Gare" to "Gare Maritime", to = "Univ" to "Université").tab(0).journeys().first())
        home.tapMenu(home.getString(R.string.nornetor_start_guidance))
        // The guidance screen is built from the intent that the menu tap recorded, because
        // Robolectric does not launch it.
        val guidance = Robolectric.buildActivity(GuidingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val cards = guidance.findViewById<RecyclerView>(R.id.guidingStepsRecyclerView)
        // More than one card is needed, so pressing next has a card to move to.
        until("its cards show") { (cards.adapter?.itemCount ?: 0) > 1 }
        val shown = guidance.getViewModel<GuidingViewModel>().currentStepIndex
        assertEquals(0, shown.value)
        guidance.findViewById<View>(R.id.nextStepButton).performClick()
        ShadowLooper.idleMainLooper()
        // One tap on next moves the shown card from 0 to 1.
        assertEquals(1, shown.value)
    }
}
