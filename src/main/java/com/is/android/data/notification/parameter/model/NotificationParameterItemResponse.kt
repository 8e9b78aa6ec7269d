/*
 * Gson fills this response from the JSON keys feature and notificationTypes; either may be absent,
 * so both default to null.
 */
package com.`is`.android.data.notification.parameter.model

import com.google.gson.annotations.SerializedName

data class NotificationParameterItemResponse(
    @SerializedName("feature")
    val feature: String? = null,
    @SerializedName("notificationTypes")
    val notificationParameterTypes: List<NotificationParameterTypesResponse>? = null
)
