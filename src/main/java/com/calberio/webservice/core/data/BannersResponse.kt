/*
 * Wraps a list of decoded banners together with the payload's timestamp string.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class BannersResponse(
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("banners")
    val banners: List<BannerResponse>
)
