/*
 * Gson-mapped ridesharing journey request naming an ad and a start point; modes defaults to a
 * one-item list holding RIDESHARING.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class RidesharingUserJourneyRequest(

    @SerializedName("rideSharingAdId")
    var rideSharingAdId: String? = null,
    @SerializedName("from")
    var from: From? = null,
    @SerializedName("modes")
    val modes: List<String>? = listOf("RIDESHARING")

)
