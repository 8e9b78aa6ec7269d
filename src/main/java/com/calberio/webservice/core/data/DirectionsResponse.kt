/*
 * Wraps the list of decoded directions, which defaults to an empty list.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class DirectionsResponse(
    @SerializedName("directions")
    val directions: List<DirectionResponse> = emptyList()
)
