/*
 * Wraps a remote notification source and keeps the last successfully loaded list in memory.
 * getNotifications returns that cached list unless a fetch is forced or nothing is cached yet, in
 * which case it goes through loadNotifications. Read and archive calls pass straight to the remote
 * source and leave the cache unchanged.
 */
package com.calberio.repository.ridesharing.data.notifications

import com.calberio.log.Timber
import com.calberio.sdk.result.Result
import com.`is`.android.domain.notification.Notification

class RidesharingNotificationRepository(private val remoteDataSource: RidesharingNotificationRemoteDataSource) {

    /**
     * Null means nothing has loaded yet; an empty list still counts as a cache hit.
     */
    private var lastNotificationItems: List<Notification>? = null

    suspend fun getNotifications(fetch: Boolean): Result<List<Notification>> {
        return if (fetch) {
            loadNotifications()
        } else {
            val cacheResult = getNotificationsCache()
            if (cacheResult != null) {
                cacheResult
            } else {
                loadNotifications()
            }
        }
    }

    private fun getNotificationsCache(): Result<List<Notification>>? {
        if (lastNotificationItems != null) {
            return Result.Success(lastNotificationItems!!)
        }
        return null
    }

    suspend fun loadNotifications(): Result<List<Notification>> {
        // An error is returned as is and keeps any earlier cached list.
        return when (val result = remoteDataSource.loadNotifications()) {
            // Keeps only the items that cast to Notification and caches them
            is Result.Success -> Result.Success(result.data.mapNotNull {
                // An item that fails the cast is logged and dropped rather than failing the whole
                // load.
                try {
                    it as Notification
                } catch (e: Exception) {
                    Timber.w(e)
                    null
                }
            }.apply {
                lastNotificationItems = this
            })
            is Result.Error -> result
        }
    }

    suspend fun readNotifications(): Result<Unit> {
        return remoteDataSource.readNotifications()
    }

    suspend fun readNotification(id: String): Result<Unit> {
        return remoteDataSource.readNotification(id)
    }

    suspend fun archiveNotification(id: String): Result<Unit> {
        return remoteDataSource.archiveNotification(id)
    }
}
