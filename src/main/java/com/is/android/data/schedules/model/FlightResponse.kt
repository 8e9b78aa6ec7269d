/*
 * Gson model of a flight that carries only its id string.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class FlightResponse(
    @SerializedName("id") val id: String
)
