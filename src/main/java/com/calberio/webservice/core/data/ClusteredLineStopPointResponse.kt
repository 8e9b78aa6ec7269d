/*
 * Groups the line stop points found at one map position. lat and lon default to null and the list
 * defaults to empty.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class ClusteredLineStopPointResponse(
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lon")
    val lon: Double? = null,
    @SerializedName("lineStopPoints")
    val lineStopPoints: List<LineStopPointResponse> = emptyList()
)
