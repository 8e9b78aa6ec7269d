package com.`is`.android.domain.user

import com.google.gson.annotations.SerializedName

/**
 * Eligibility of the user to a service type, with an optional end date.
 */
data class ServiceEligibility(
    @SerializedName("endDate")
    var endDate: String? = null,

    @SerializedName("type")
    var type: String = ""
)
