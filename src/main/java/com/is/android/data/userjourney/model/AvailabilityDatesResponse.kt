package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

/**
 * Whether on-demand journeys can be booked on a date, and between which hours.
 */
data class AvailabilityDatesResponse(
    @SerializedName("date") val date: String?,
    @SerializedName("available") val available: Boolean,
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("endTime") val endTime: String?
)
