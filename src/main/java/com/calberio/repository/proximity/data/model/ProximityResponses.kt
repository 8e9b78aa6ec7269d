/*
 * Gson model for the response root: the "proximities" and "shapes" arrays, each empty when its key
 * is absent.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName

data class ProximityResponses(
    @SerializedName("proximities")
    val proximityResponses: List<ProximityResponse> = emptyList(),
    @SerializedName("shapes")
    val shapeResponses: List<ShapesResponse> = emptyList()
)
