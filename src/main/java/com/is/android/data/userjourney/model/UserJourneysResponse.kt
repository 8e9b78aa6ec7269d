/*
 * Wraps a timestamped list of user journeys read via Gson. toUserJourneys converts that list into
 * ridesharing home items.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class UserJourneysResponse(
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("userjourneys") val userjourneys: List<UserJourneyResponse> = emptyList()
)
