/*
 * Wraps a timestamp string and a list of banner responses, both declared non-null.
 */
package com.`is`.android.data.banners.model

import com.google.gson.annotations.SerializedName

data class BannersResponse(
  @SerializedName("timestamp")
  val timestamp: String,
  @SerializedName("banners")
  val banners: List<BannerResponse>
)
