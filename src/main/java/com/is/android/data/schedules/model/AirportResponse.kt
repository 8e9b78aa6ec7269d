/*
 * Gson-bound airport record; each SerializedName binds its property to the JSON key with that
 * spelling.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class AirportResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double
)
