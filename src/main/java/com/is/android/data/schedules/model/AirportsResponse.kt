/*
 * Gson maps the JSON array under key airports to AirportResponse entries.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class AirportsResponse(
    @SerializedName("airports") val airports: List<AirportResponse>
)
