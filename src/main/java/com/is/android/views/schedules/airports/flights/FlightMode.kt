package com.`is`.android.views.schedules.airports.flights

/** The flights shown: those leaving the airport or those landing there. */
enum class FlightMode {
    DEPARTURE,
    ARRIVAL
}
