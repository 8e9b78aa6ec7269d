/*
 * Gson model of a park-and-ride answer from the place service; every field is optional. Actions
 * default to an empty list, and no mapping to a Place is made in this file.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

/**
 * Every parameter has a default, so keys missing from the JSON keep null or the empty action list.
 */
data class ParkAndRideResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("priceInfo") val priceInfo: String? = null,
    @SerializedName("availability") val availability: Int? = null,
    @SerializedName("availableParks") val availableParks: Int? = null,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
)
