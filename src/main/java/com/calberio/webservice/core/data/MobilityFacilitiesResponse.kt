/*
 * Gson-mapped holder for audio, visual and wheelchairs strings, each null unless its JSON key is
 * present.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class MobilityFacilitiesResponse(
    @SerializedName("audio")
    val audio: String? = null,

    @SerializedName("visual")
    val visual: String? = null,

    @SerializedName("wheelchairs")
    val wheelchairs: String? = null
)
