/*
 * Describes one direction of a line: its type name, display text, shape strings and stop points.
 * toDirection needs direction and display to be present.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class DirectionResponse(
    @SerializedName("direction")
    val direction: String? = null,
    @SerializedName("display")
    val display: String? = null,
    @SerializedName("shapes")
    val shapes: List<String> = emptyList(),
    @SerializedName("stopPoints")
    val stopPoints: List<StopPointResponse> = emptyList()
)
