package com.`is`.android.data.notification.parameter

import com.calberio.log.Timber
import com.calberio.sdk.result.Result
import com.`is`.android.data.notification.parameter.model.NotificationParameterItem

class NotificationParameterRepository(
    private val remoteDataSource: NotificationParameterRemoteDataSource
) {
    /**
     * Cache of the last successful load; sent back on update alongside changed items.
     */
    private val localNotificationItems = mutableListOf<NotificationParameterItem>()

    /**
     * Hides failures: any error yields an empty list, already logged by loadNotificationItems.
     */
    suspend fun getNotificationItems(): List<NotificationParameterItem> {
        return when (val result = loadNotificationItems()) {
            is Result.Success -> result.data
            else -> emptyList()
        }
    }

    private suspend fun loadNotificationItems(): Result<List<NotificationParameterItem>> {
        return remoteDataSource.loadNotifications().let { result ->
            when (result) {
                is Result.Success -> {
                    // Cache is replaced only on success, so a failed load keeps the previous
                    // items.
                    setNotificationItems(result.data)
                }

                is Result.Error -> {
                    Timber.w(result.exception.cause, result.exception.localizedMessage)
                }

                else -> Unit
            }

            result
        }
    }

    private fun setNotificationItems(notificationItems: List<NotificationParameterItem>) {
        localNotificationItems.clear()
        localNotificationItems.addAll(notificationItems)
    }

    suspend fun updateNotificationItems(notificationItems: List<NotificationParameterItem>): Result<Unit> {
        return updateNotificationItemsInternal(notificationItems)
    }

    /**
     * If the updated list is empty, none() is true for every local item, so all local items are sent.
     */
    private suspend fun updateNotificationItemsInternal(notificationItems: List<NotificationParameterItem>): Result<Unit> {
        // Keep local items whose feature no updated item has, then append the updated items
        val notificationsToRegister = localNotificationItems
            .filter { local ->
                notificationItems.none { it.feature == local.feature }
            } + notificationItems

        // The local cache is replaced with the sent items on success; on failure it is kept
        // until the next load.
        return remoteDataSource.updateNotification(notificationsToRegister).let { result ->
            if (result is Result.Error) {
                Timber.w(result.exception.cause, result.exception.localizedMessage)
            }
            if (result is Result.Success) {
                setNotificationItems(notificationsToRegister)
            }
            result
        }
    }
}
