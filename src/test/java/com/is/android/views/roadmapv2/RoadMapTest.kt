package com.`is`.android.views.roadmapv2

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.core.util.Feature
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.place.Poi
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.koin.journeyModule
import com.calberio.route.loadBackEnd
import com.google.android.gms.maps.model.LatLng
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.tools.markersWithoutPlayServices
import com.`is`.android.domain.trip.results.step.PTStep
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.`is`.android.views.schedules.until

/** R4: a journey picked in the results opens the road map, whose timeline runs from its departure through its ride to its arrival. */
@RunWith(RobolectricTestRunner::class)
class RoadMapTest {

    @Test
    fun theTimelineShowsTheRideOfTheJourneyPicked() {
        markersWithoutPlayServices()
        val base = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // The route screens load the journey search's module, as RouteFragment does.
        loadBackEnd(journeyModule)
        // The results screen searches, then hands the journey picked over as the road map's arguments.
        val repository = KoinContextHandler.get().get<JourneyRepository>()
        val request = JourneyRequest(
            from = JourneyRequest.From(Poi("Gare Maritime", type = "STOP_AREA", latLng = LatLng(0.105, 0.06), id = "SA:GARE")),
            to = JourneyRequest.To(Poi("Université", type = "STOP_AREA", latLng = LatLng(0.128, 0.095), id = "SA:UNIV"))
        )
        val groups = runBlocking { repository.getJourney("TRANSPORT", 15, request) }
        val journeys = (groups as com.calberio.sdk.result.Result.Success).data.single().results.journeys
        val picked = journeys.first { j -> j.paths.any { it.vehicleJourney?.line != null } }
        val item = repository.startRoadMapWithJourneyItem("TRANSPORT", picked.id)!!

        val fragment = RoadMapFragment().apply {
            arguments = bundleOf(
                Feature.RoadMap.INTENT_JOURNEYS_STRING to item.journeys,
                Feature.RoadMap.INTENT_JOURNEY_INDEX to item.journeyIndex,
                Feature.RoadMap.INTENT_JOURNEY_ITINERARY_TYPE to item.journeyType
            )
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view)
        until("the timeline fills in time") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)

        val journey = activity.getViewModel<RoadMapViewModel>().getCurrentJourney().value!!
        assertEquals(picked.id, journey.id)
        val ride = journey.steps.filterIsInstance<PTStep>().first()
        val texts = (0 until list.childCount).flatMap { i ->
            val row = list.getChildAt(i)
            listOf(R.id.end_step_header_title).mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }
        }
        assertTrue(texts.toString(), texts.contains("Get off at ${ride.to.name}"))
    }
}
