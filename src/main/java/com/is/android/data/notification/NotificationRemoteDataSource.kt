/*
 * Fetches the notification list for the current network from the remote service and wraps it in a
 * Result. Exceptions never escape: they become Result.Error with a NetworkCallException, and
 * connectivity failures get a localized not-connected message instead of the fixed default text.
 */
package com.`is`.android.data.notification

import android.content.Context
import com.calberio.core.R
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.network.NetworkCallException
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.parseError
import com.`is`.android.data.notification.model.NotificationItem
import com.`is`.android.data.notification.model.toNotificationItem
import com.`is`.android.data.remote.InstantCoreService
import org.koin.core.context.KoinContextHandler
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NotificationRemoteDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager
) {
    /**
     * Any exception from the request is caught here, and the original exception is kept as the
     * cause of the returned error.
     */
    suspend fun loadNotifications(): Result<List<NotificationItem>> {
        return try {
            requestNotifications()
        } catch (it: Exception) {
            var errorMessage = "Unable to load notifications"
            when (it) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> {
                    // The Context is looked up through Koin only on this connectivity branch, so
                    // other failures never need it.
                    val context: Context = KoinContextHandler.get().get()
                    errorMessage = context.getString(R.string.error_network_not_connected)
                }
            }
            Result.Error(NetworkCallException(errorMessage, it))
        }
    }

    internal suspend fun requestNotifications(): Result<List<NotificationItem>> {
        val response = service.getNotificationsAsync(network.id)

        return if (response.isSuccessful) {
            // A successful response whose body is null yields an empty list rather than an error.
            val notificationItems = response.body()?.map {
                it.toNotificationItem()
            } ?: emptyList()
            Result.Success(notificationItems)
        } else {
            // Non-success responses go to parseError with an IOException whose text carries the
            // HTTP code and message, such as code 500.
            parseError(
                response, IOException(
                    "Error getting notifications ${response.code()} ${response.message()}"
                )
            )
        }

    }
}
