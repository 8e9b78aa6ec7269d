/*
 * Gson target for one server banner, each property bound to the JSON key of the same name; since
 * every parameter has a default, keys missing from the JSON keep those defaults, and position has
 * no counterpart in Banner.
 */
package com.`is`.android.data.banners.model

import com.google.gson.annotations.SerializedName
import com.calberio.core.data.view.DisruptionLevelType

data class BannerResponse(
  @SerializedName("id")
  val id: String? = null,
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("level")
  val level: DisruptionLevelType? = null,
  @SerializedName("description")
  val description: String? = null,
  @SerializedName("color")
  var color: String? = null,
  @SerializedName("linkType")
  val linkType: Int = 0,
  @SerializedName("picto")
  var picto: String? = null,
  @SerializedName("link")
  val link: String? = null,
  @SerializedName("position")
  val position: Int = 0,
  @SerializedName("buttonText")
  val buttonText: String? = null
)
