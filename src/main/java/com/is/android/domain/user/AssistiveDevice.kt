/*
 * Gson-mapped assistive device with a description, an id and two flags; every field has a default,
 * so absent JSON keys leave the default values.
 */
package com.`is`.android.domain.user

import com.google.gson.annotations.SerializedName

data class AssistiveDevice(
        @SerializedName("description")
        var description: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("isMandatory")
        var isMandatory: Boolean = false,
        @SerializedName("isPrincipal")
        var isPrincipal: Boolean = false
)
