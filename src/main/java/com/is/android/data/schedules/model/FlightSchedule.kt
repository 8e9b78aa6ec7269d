/*
 * Domain model for flight schedules: departures and arrivals, each carrying a flight id, a
 * date-time string, a place label, a company name and a boarding status, built from the Gson
 * response types by toFlightSchedule.
 */
package com.`is`.android.data.schedules.model

data class FlightSchedule(
    val departures: List<Departure> = listOf(),
    val arrivals: List<Arrival> = listOf(),
) {
    data class Departure(
        val flight: Flight,
        val departureDateTime: String,
        val destination: Label,
        val company: String,
        val boardingStatus: BoardingStatus,
    )

    data class Arrival(
        val flight: Flight,
        val arrivalDateTime: String,
        val origin: Label,
        val company: String,
        val boardingStatus: BoardingStatus,
    )

    data class Flight(
        val id: String,
    )

    data class Label(
        val label: String,
    )

    data class Company(
        val id: String,
        val name: String,
    )

    /**
     * Constant names must match the response's boardingStatus strings exactly, because conversion
     * uses valueOf.
     */
    enum class BoardingStatus {
        UNDEFINED,
        SCHEDULED,
        ONAIR,
        CANCELLED,
        ONBLOCK,
        OFFBLOCK,
        DEPARTURE,
        ARRIVAL,
        INITIALIZED,
    }
}
