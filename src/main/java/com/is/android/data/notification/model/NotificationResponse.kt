/*
 * Gson-mapped notification payload: the title may be null, the text is required.
 */
package com.`is`.android.data.notification.model

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String,
)
