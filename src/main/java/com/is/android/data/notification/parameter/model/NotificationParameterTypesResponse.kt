/*
 * Gson fills one notification type's name and enabled flag from JSON keys of the same names.
 */
package com.`is`.android.data.notification.parameter.model

import com.google.gson.annotations.SerializedName

data class NotificationParameterTypesResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("enabled")
    val enabled: Boolean
)
