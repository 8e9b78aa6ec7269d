/*
 * Gson model of one arrival: flight, origin and company are nested objects, while arrival time and
 * boarding status stay unparsed strings.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class ArrivalsResponse(
    @SerializedName("flight") val flight: FlightResponse,
    @SerializedName("arrivalDateTime") val arrivalDateTime: String,
    @SerializedName("origin") val origin: LabelResponse,
    @SerializedName("company") val company: CompanyResponse,
    @SerializedName("boardingStatus") val boardingStatus: String
)
