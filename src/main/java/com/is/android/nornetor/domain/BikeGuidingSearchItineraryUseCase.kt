/*
 * Builds a bike itinerary request from raw coordinate pairs and rider options, then passes it to
 * the repository with the criterion string and returns the result as text. Every request asks for
 * instructions and elevations. The rider profile also sets the average speed sent with the
 * request.
 */
package com.`is`.android.nornetor.domain

import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams.BikeProfile
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams.BikeType

import fr.nornetor.core.engine.Waypoint

import java.util.Date

class BikeGuidingSearchItineraryUseCase(private val itineraryRepository: ItineraryRepository) {
    suspend operator fun invoke(
        dateOfArrival: Date? = null, dateOfDeparture: Date? = null,
        departure: Pair<Double, Double>,
        arrival: Pair<Double, Double>,
        waypoints: List<Pair<Double, Double>>? = null,
        bikeProfile: BikeProfile? = null,
        bikeType: BikeType? = null,
        criterion: String
    ): String {
        val itineraryParams = ItineraryParams(
            isBike = true,
            instructions = true,
            elevations = true,
            arrivalDate = dateOfArrival,
            departureDate = dateOfDeparture,
            origin = Waypoint("", departure.first, departure.second),
            destination = Waypoint("", arrival.first, arrival.second),
            waypoints = waypoints?.map { Waypoint("", it.first, it.second) }?.toMutableList(),
            bikeType = bikeType?.name,
            bikeProfile = bikeProfile?.name,
            bikeAverageSpeedKmH = getBikeAverageSpeed(bikeProfile)
        )

        // A null repository result turns into an empty string, so callers never receive null.
        return itineraryRepository.searchItinerary(itineraryParams, criterion) ?: ""
    }

    /**
     * Beginner gives 13 and expert gives 20; any other profile, or null, gives 16.
     */
    private fun getBikeAverageSpeed(bikeProfile: BikeProfile?): Int {
        return when (bikeProfile) {
            BikeProfile.BEGINNER -> 13
            BikeProfile.EXPERT -> 20
            else -> 16
        }
    }
}
