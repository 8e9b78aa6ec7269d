/*
 * Turns a parsed response into the parcelable model, copying each type's name and enabled flag; a
 * missing feature or types list throws NullPointerException.
 */
package com.`is`.android.data.notification.parameter.model

/** Transform to NotificationItem */
fun NotificationParameterItemResponse.toNotificationItem(): NotificationParameterItem {
    return NotificationParameterItem(
        feature ?: throw NullPointerException("Notification item has no feature name"),
        (notificationParameterTypes ?: throw NullPointerException("Notification item has no notification types")).map {
            NotificationParameterItem.NotificationParameterTypes(it.name, it.enabled)
        }
    )
}
