/*
 * Pairs a list of journeys with its paging data, and both stay null unless set.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class UserJourneyHistoryResponse(
    @SerializedName("data")
    val data: List<UserJourneyResponse>? = null,
    @SerializedName("page")
    val page: Page? = null,
)
