/*
 * Gson model of one departure, shaped like ArrivalsResponse but with destination and
 * departureDateTime; time and boarding status stay raw strings.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class DeparturesResponse(
    @SerializedName("flight") val flight: FlightResponse,
    @SerializedName("departureDateTime") val departureDateTime: String,
    @SerializedName("destination") val destination: LabelResponse,
    @SerializedName("company") val company: CompanyResponse,
    @SerializedName("boardingStatus") val boardingStatus: String
)
