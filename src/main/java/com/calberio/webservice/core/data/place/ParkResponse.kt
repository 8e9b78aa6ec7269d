/*
 * Gson-mapped shape of one park entry from the web service. Every scalar field is nullable and
 * defaults to null, so the JSON may omit any key; toPark later decides which fields are mandatory.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. Gson can
 * build through it, so keys absent from the JSON keep these defaults, including the empty actions
 * list.
 */
data class ParkResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("priceInfo") val priceInfo: String? = null,
    @SerializedName("availability") val availability: Int? = null,
    @SerializedName("availableParks") val availableParks: Int? = null,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
)
