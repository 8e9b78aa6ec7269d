/*
 * Gson shapes of the launch news payload, with every field nullable. A missing launchNews key
 * leaves the list null. toLaunchNews fills in the id and the display time and parses the dates.
 */
package com.`is`.android.data.launchnews.model

import com.google.gson.annotations.SerializedName

/**
 * The news that the network shows when the app starts.
 */
data class LaunchNewsResponse(
    @SerializedName("launchNews") val launchNews: List<News>? = null
) {
    /**
     * The dates stay strings here; one that fails to parse becomes an open bound once mapped.
     */
    data class News(
        @SerializedName("id") val id: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("picture") val picture: String?,
        @SerializedName("displayTime") val displayTime: Long?,
        @SerializedName("moreInfoLink") val moreInfoLink: Link?,
        @SerializedName("startDate") val startDate: String?,
        @SerializedName("endDate") val endDate: String?
    )

    data class Link(
        @SerializedName("url") val url: String?,
        @SerializedName("label") val label: String?
    )
}
