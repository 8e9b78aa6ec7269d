/*
 * Gson-mapped reply carrying a timestamp, an optional ad count and the list of raw ride-sharing
 * ads.
 */
package com.calberio.repository.ridesharing.data.model

import com.google.gson.annotations.SerializedName

data class AdsResponse(
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("adCount")
    val adCount: Int?,
    @SerializedName("ridesharingads")
    val ridesharingadsResponses: List<RideSharingAdResponse> = emptyList()
)
