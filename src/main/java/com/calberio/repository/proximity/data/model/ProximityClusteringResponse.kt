/*
 * Gson root holding the list of clustering entries.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName

internal data class ProximityClusteringResponse(
    @SerializedName("config")
    val config: List<ClusterLevelResponse>
)
