package com.calberio.core.domain

import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.place.Poi
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.NavController

/**
 * Opens the route screen with a journey request from origin to destination; with a parking id,
 * the car is left at that park and the journey goes on from there.
 */
open class NavigateToTripSearchFragmentUseCase {
    open operator fun invoke(navController: NavController, origin: Poi, destination: Poi, parkingPoiId: String? = null) {
        val request = JourneyRequest(
            from = JourneyRequest.From(origin),
            to = JourneyRequest.To(destination),
            park = parkingPoiId?.let { JourneyRequest.ParkParameters(leaveCarAtPark = true, parkPoiId = it) }
        )
        navController.navigateToFeatureFragment(Feature.Route.ROUTE_FRAGMENT, bundleOf(Feature.Route.INTENT_PARAM to request))
    }
}
