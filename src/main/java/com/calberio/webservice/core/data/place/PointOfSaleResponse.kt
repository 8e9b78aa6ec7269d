/*
 * Gson-mapped point-of-sale entry. It carries only position, name, operator, free-text info and
 * actions, with null or empty defaults for keys missing from the JSON.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

/**
 * Here the no-argument constructor from the all-default parameters lets missing keys keep these
 * defaults.
 */
data class PointOfSaleResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
)
