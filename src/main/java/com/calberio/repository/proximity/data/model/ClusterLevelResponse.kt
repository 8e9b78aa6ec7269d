/*
 * Gson-parsed JSON shape of one clustering entry, later converted by toClusterLevel.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName

internal data class ClusterLevelResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("modes")
    val modes: List<String> = emptyList(),
    @SerializedName("small")
    val small: List<Int> = emptyList(),
    @SerializedName("full")
    val full: List<Int> = emptyList()
)
