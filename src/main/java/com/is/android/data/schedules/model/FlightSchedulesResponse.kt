/*
 * Gson-mapped top-level schedules payload; toFlightSchedule reads both lists.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class FlightSchedulesResponse(
    @SerializedName("departures") val departures: List<DeparturesResponse>,
    @SerializedName("arrivals") val arrivals: List<ArrivalsResponse>,
)
