/*
 * Holds one banner decoded from JSON, with each field bound to its key through @SerializedName.
 * toBanner later turns it into the transport Banner and leaves out position.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("linkType") val linkType: Int = 0,
    @SerializedName("picto") var picto: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("position") val position: Int = 0,
    @SerializedName("buttonText") val buttonText: String? = null
)
