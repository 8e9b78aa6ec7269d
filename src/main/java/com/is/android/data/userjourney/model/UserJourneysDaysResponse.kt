/*
 * Pairs a day with its user journeys, read via Gson. toActiveWeek turns it into one ActiveWeek
 * item.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class UserJourneysDaysResponse(
    @SerializedName("day") val day: String,
    @SerializedName("userJourneys") val userjourneys: List<UserJourneyResponse> = emptyList()
)
