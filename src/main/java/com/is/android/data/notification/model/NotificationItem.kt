/*
 * Holds one notification as an identifier paired with its content.
 */
package com.`is`.android.data.notification.model

data class NotificationItem(
    val id: String,
    val content: String
)
