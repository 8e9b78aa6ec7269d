/*
 * Fetches and saves the notification parameters for the current network id through
 * InstantCoreService, and reports each outcome as a Result. Each public method calls a private
 * request function and catches any exception it throws. Timeout, connection and unknown-host
 * failures get the localized not-connected message; all other exceptions get a fixed message.
 * Non-success HTTP responses become errors inside the request functions rather than being thrown.
 */
package com.`is`.android.data.notification.parameter

import android.content.Context
import com.calberio.core.R
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.network.NetworkCallException
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.parseError
import com.`is`.android.data.notification.parameter.model.NotificationParameterItem
import com.`is`.android.data.notification.parameter.model.toNotificationItem
import com.`is`.android.data.remote.InstantCoreService
import org.koin.core.context.KoinContextHandler
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NotificationParameterRemoteDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager
) {

    suspend fun loadNotifications(): Result<List<NotificationParameterItem>> {
        return try {
            requestNotifications()
        } catch (e: Exception) {
            var message = "Unable to load notifications"
            // Only these three exception types change the message; any other exception keeps the
            // default text.
            val handler = { e is SocketTimeoutException || e is ConnectException || e is UnknownHostException }
            if (handler()) {
                message = lazyOf(KoinContextHandler.get().get<Context>()).value.getString(R.string.error_network_not_connected)
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    private suspend fun requestNotifications(): Result<List<NotificationParameterItem>> {
        val response = service.getNotificationsParametersAsync(network.id)
        return if (response.isSuccessful) {
            val data = response.body()
            // A null body leaves notifications null, and orEmpty turns that into a successful
            // empty list rather than an error.
            val notifications = data?.map { it.toNotificationItem() }
            Result.Success(notifications.orEmpty())
        } else {
            // The status code and message go into the error text; a 404 response, for example,
            // gives "Error getting notifications 404" followed by the message.
            Result.Error(IOException("Error getting notifications ${response.code()} ${response.message()}"))
        }
    }

    suspend fun updateNotification(notificationItems: List<NotificationParameterItem>): Result<Unit> {
        return try {
            requestUpdateNotification(notificationItems)
        } catch (e: Exception) {
            var message = "Unable to load notifications"
            val handler = { e is SocketTimeoutException || e is ConnectException || e is UnknownHostException }
            if (handler()) {
                message = lazyOf(KoinContextHandler.get().get<Context>()).value.getString(R.string.error_network_not_connected)
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    private suspend fun requestUpdateNotification(notificationItems: List<NotificationParameterItem>): Result<Unit> {
        val response = service.updateNotificationItemsAsync(network.id, notificationItems)
        return if (response.isSuccessful) {
            Result.Success(Unit)
        } else {
            // A failed update is passed to parseError with an empty IOException instead of a
            // formatted message.
            response.parseError(IOException())
        }
    }
}
