package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

/**
 * The user's journeys of the coming week, day by day.
 */
data class ActiveWeekResponse(
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("userjourneysDays") val userjourneysDays: List<UserJourneysDaysResponse> = emptyList()
)
