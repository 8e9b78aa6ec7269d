/*
 * Maps a response to an item, using its text as both id and content.
 */
@file:JvmName("NotificationResponseKt")

package com.`is`.android.data.notification.model

fun NotificationResponse.toNotificationItem(): NotificationItem {
    val id = this.text
    val content = this.text
    return NotificationItem(id, content)
}
