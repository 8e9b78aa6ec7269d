package com.`is`.android.data.remote.request.journey

import com.calberio.model.core.data.transport.Modes
import com.google.gson.annotations.Expose
import com.`is`.android.domain.trip.TripParameter
import com.`is`.android.tools.Tools
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A journey search (POST journeys): from, to, the date to leave at or arrive by, the modes, and
 * the park or the bike stations to go through. Built with [Builder], mostly from the trip
 * parameters of the search being refined.
 */
class JourneysParametersRequest private constructor(
    @Expose val from: JourneyFromTo?,
    @Expose val to: JourneyFromTo?,
    @Expose val departureDateTime: String?,
    @Expose val arrivalDateTime: String?,
    @Expose val modes: List<String>?,
    @Expose val criterion: String?,
    @Expose val park: JourneyFromTo?,
    @Expose val bike: Bike?
) {
    /** A place of the search, by its id as the web services take it ("TYPE|id" …). */
    class JourneyFromTo(@Expose val id: String?)

    /** The bike speed and the bike-sharing stations to take the bike at and leave it at. */
    class Bike(@Expose val speed: Int?, @Expose val from: JourneyFromTo?, @Expose val to: JourneyFromTo?)

    /** A request can be sent once it knows where from and where to. */
    fun valid(): Boolean = !from?.id.isNullOrEmpty() && !to?.id.isNullOrEmpty()

    class Builder {
        private var from: JourneyFromTo? = null
        private var to: JourneyFromTo? = null
        private var departure: Date? = null
        private var arrival: Date? = null
        private var modes: List<Modes>? = null
        private var criterion: String? = null
        private var park: JourneyFromTo? = null
        private var bike: Bike? = null

        /** Where from, where to, when and how, as the trip parameters of the search say. */
        fun tripParameter(tripParameter: TripParameter?) = apply {
            if (tripParameter == null) return@apply
            tripParameter.from?.let { from = JourneyFromTo(Tools.getIdPlaceForWS(it)) }
            tripParameter.to?.let { to = JourneyFromTo(Tools.getIdPlaceForWS(it)) }
            if (tripParameter.type == TripParameter.TripType.ARRIVAL) {
                arrival = tripParameter.arrivalTime
            } else {
                departure = tripParameter.getDepartureTime(false)
            }
            modes = tripParameter.modes
            criterion = tripParameter.criteria
        }

        fun from(from: JourneyFromTo?) = apply { this.from = from }

        fun to(to: JourneyFromTo?) = apply { this.to = to }

        fun departureDate(date: Date?) = apply {
            departure = date
            arrival = null
        }

        fun mode(mode: Modes) = apply { modes = listOf(mode) }

        fun modes(modes: List<Modes>) = apply { this.modes = modes }

        fun park(park: JourneyFromTo?) = apply { this.park = park }

        fun bike(speed: Int?, from: JourneyFromTo?, to: JourneyFromTo?) = apply { bike = Bike(speed, from, to) }

        fun build(): JourneysParametersRequest {
            val format = SimpleDateFormat(DATE_FORMAT, Locale.US)
            return JourneysParametersRequest(
                from, to, departure?.let { format.format(it) }, arrival?.let { format.format(it) },
                modes?.mapNotNull { it.mode }, criterion, park, bike
            )
        }
    }

    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
