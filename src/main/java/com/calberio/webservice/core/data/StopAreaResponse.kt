/*
 * Gson-mapped stop area as received; toStopArea converts it and requires id, lat, lon and name to
 * be non-null.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

/**
 * Absent list keys keep their empty defaults, so toStopArea then gets no lines, a null mode and no
 * actions.
 */
data class StopAreaResponse(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("lat")
    val lat: Double? = null,

    @SerializedName("lon")
    val lon: Double? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("postalCode")
    val postalCode: String? = null,

    @SerializedName("lines")
    val lines: List<LineResponse> = emptyList(),

    @SerializedName("modes")
    val modes: List<String> = emptyList(),

    @SerializedName("actions")
    val actions: List<ActionResponse> = emptyList(),

    @SerializedName("operatorId")
    val operatorId: String? = null
)
