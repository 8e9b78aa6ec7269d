package com.`is`.android.nornetor.data.itinerary.model

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.ItineraryRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What a bike itinerary search asks for: the ends and the places between, the date, the bike and
 * the rider, and what the answer is to hold.
 */
data class ItineraryParams(
    val isBike: Boolean,
    val instructions: Boolean,
    val elevations: Boolean,
    val arrivalDate: Date? = null,
    val departureDate: Date? = null,
    val origin: Waypoint?,
    val destination: Waypoint?,
    val waypoints: MutableList<Waypoint>? = null,
    val bikeType: String? = null,
    val bikeProfile: String? = null,
    val bikeAverageSpeedKmH: Int
) {
    enum class BikeType { REGULAR, SHARED, ELECTRIC }

    enum class BikeProfile { BEGINNER, MEDIAN, EXPERT }

    /**
     * The request for the routing service, or null without both ends. The waypoints go from the
     * origin, through the places between, to the destination.
     */
    fun toItineraryRequest(): ItineraryRequest? {
        if (origin == null || destination == null) return null
        val format = SimpleDateFormat(DATE_FORMAT, Locale.US)
        return ItineraryRequest().also { request ->
            request.waypoints = mutableListOf(origin).apply {
                waypoints?.let { addAll(it) }
                add(destination)
            }
            request.transportModes = mutableListOf(if (isBike) "BIKE" else "PEDESTRIAN")
            request.bikeType = bikeType
            request.bikeProfile = bikeProfile
            request.averageSpeed = bikeAverageSpeedKmH
            request.departureDate = departureDate?.let { format.format(it) }
            request.arrivalDate = arrivalDate?.let { format.format(it) }
            request.instructions = instructions
            request.elevations = elevations
        }
    }

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
