/*
 * Wraps the ridesharing service's notification calls so each returns a Result instead of a raw
 * HTTP response. Loading runs inside a catch that turns any thrown exception into a Result.Error
 * holding a NetworkCallException. Timeout, refused-connection and unknown-host failures get a
 * localized network message. The read and archive calls share one pattern: a successful status
 * yields Result.Success(Unit), and any other status goes to parseError. These calls have no catch,
 * so exceptions reach their caller.
 */
package com.calberio.repository.ridesharing.data.notifications

import android.content.Context

import com.calberio.core.R
import com.calberio.core.network.NetworkCallException
import com.calberio.repository.ridesharing.api.RidesharingService
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.parseError
import com.`is`.android.domain.notification.Notification
import com.`is`.android.tools.Tools

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.KoinContextHandler

class RidesharingNotificationRemoteDataSource(private val service: RidesharingService) {

    suspend fun loadNotifications(): Result<List<Notification>> = try {
        requestNotifications()
    } catch (exception: Exception) {
        // The Context is fetched from Koin only for network failures. Any other exception gets a
        // fixed English message.
        val errorMessage = when (exception) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
            else -> "Unable to load notifications"
        }
        Result.Error(NetworkCallException(errorMessage, exception))
    }

    private suspend fun requestNotifications(): Result<List<Notification>> {
        val response = service.getRidesharingNotifications()
        return if (response.isSuccessful) {
            // body() is non-null-asserted, so a successful response with no body throws here, and
            // loadNotifications catches it.
            Result.Success(response.body()!!)
        } else {
            val message = "Error getting notifications ${response.code()} ${response.message()}"
            parseError(response, IOException(message))
        }
    }

    suspend fun readNotifications(): Result<Unit> {
        val response = service.readAllNotifications(Tools.emptyBody())
        return if (response.isSuccessful) Result.Success(Unit) else parseError(response)
    }

    suspend fun readNotification(id: String): Result<Unit> {
        val response = service.readNotification(id, Tools.emptyBody())
        return if (response.isSuccessful) Result.Success(Unit) else parseError(response)
    }

    suspend fun archiveNotification(id: String): Result<Unit> {
        val response = service.archiveNotification(id)
        return if (response.isSuccessful) Result.Success(Unit) else parseError(response)
    }
}
