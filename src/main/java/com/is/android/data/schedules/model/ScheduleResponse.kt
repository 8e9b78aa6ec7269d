/*
 * Extension functions turning nullable Gson response objects into domain models. Each one treats a
 * null receiver, or any exception during mapping, as a failure: it logs a warning and returns null
 * instead of throwing.
 */
package com.`is`.android.data.schedules.model

import com.calberio.log.Timber

fun AirportResponse?.toAirport(): Airport? {
    return try {
        (this ?: throw NullPointerException("AirportResponse could not be converted because it is null")).run {
            Airport(
                id,
                name,
                lat,
                lon,
            )
        }
    } catch (exception: Exception) {
        Timber.w(exception, "Response item could not be converted to Airport")
        null
    }
}

/**
 * All-or-nothing: one bad departure or arrival makes the whole schedule null rather than dropping
 * just that entry.
 */
fun FlightSchedulesResponse?.toFlightSchedule(): FlightSchedule? {
    return try {
        (this ?: throw NullPointerException("FlightSchedulesResponse could not be converted because it is null")).run {
            FlightSchedule(
                departures = departures.map {
                    FlightSchedule.Departure(
                        flight = FlightSchedule.Flight(it.flight.id),
                        departureDateTime = it.departureDateTime,
                        destination = FlightSchedule.Label(it.destination.label),
                        company = it.company.name,
                        boardingStatus = FlightSchedule.BoardingStatus.valueOf(it.boardingStatus),
                    )
                },
                arrivals = arrivals.map {
                    FlightSchedule.Arrival(
                        flight = FlightSchedule.Flight(it.flight.id),
                        arrivalDateTime = it.arrivalDateTime,
                        origin = FlightSchedule.Label(it.origin.label),
                        company = it.company.name,
                        boardingStatus = FlightSchedule.BoardingStatus.valueOf(it.boardingStatus),
                    )
                },
            )
        }
    } catch (exception: Exception) {
        Timber.w(exception, "Response item could not be converted to FlightSchedule")
        null
    }
}
