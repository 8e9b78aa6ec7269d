/*
 * Keeps the last successful notification list in memory with the time it was stored.
 * getNotifications reuses that list for up to five minutes, while fetchNotifications always asks
 * the remote source. Failed loads return an empty list and leave the cache and its timestamp
 * untouched.
 */
package com.`is`.android.data.notification

import com.calberio.sdk.result.Result
import com.`is`.android.data.notification.model.NotificationItem

class NotificationRepository(private val remoteDataSource: NotificationRemoteDataSource) {
    private var lastNotificationItems: List<NotificationItem>? = null
    private var lastNotificationItemsUpdate: Long = 0

    suspend fun getNotifications(): List<NotificationItem> {
        // The timestamp starts at 0, so the first call always loads. Example: if the last update
        // was at 1,000,000 and now is 1,200,000, then 1,000,000 < 900,000 is false and the cached
        // list is reused.
        return if (lastNotificationItemsUpdate < System.currentTimeMillis() - NOTIFICATION_ITEM_UPDATE_THRESHOLD)
            loadNotifications()
        else
            lastNotificationItems ?: loadNotifications()
    }

    suspend fun fetchNotifications(): List<NotificationItem> {
        return loadNotifications()
    }

    internal suspend fun loadNotifications(): List<NotificationItem> {
        val result = remoteDataSource.loadNotifications()

        // Only a success updates the cache, so after an error the next call retries.
        return if (result is Result.Success) {
            setLastNotificationsItems(result.data)
            result.data
        } else {
            emptyList()
        }
    }

    private fun setLastNotificationsItems(items: List<NotificationItem>) {
        lastNotificationItems = items
        lastNotificationItemsUpdate = System.currentTimeMillis()
    }

    companion object {
        private const val NOTIFICATION_ITEM_UPDATE_THRESHOLD: Int = 300000 // 5 minutes en ms
    }
}
