/*
 * Gson model wrapping the proximityPoints JSON list, empty when not set.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName

data class ProximityPointResponses(
    @SerializedName("proximityPoints") val proximityPoints: List<ProximityPointResponse> = emptyList()
)
