package com.`is`.android.data.user.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of notifications/count_unread.
 */
data class UnreadNotificationsResponse(
    @SerializedName("count") val count: Int = 0
)

/**
 * How many of the user's notifications are unread.
 */
data class UnreadNotificationCount(val count: Int)

fun UnreadNotificationsResponse.toUnreadNotificationCount() = UnreadNotificationCount(count)
