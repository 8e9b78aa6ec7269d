/*
 * Fetches launch news for the current network through the service and wraps the outcome in a
 * Result. Any exception thrown during the request becomes a Result.Error instead of propagating,
 * and connectivity failures get a localized message.
 */
package com.`is`.android.data.launchnews

import android.content.Context
import com.calberio.core.R
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.network.NetworkCallException
import com.calberio.sdk.result.Result
import com.`is`.android.data.launchnews.model.LaunchNews
import com.`is`.android.data.launchnews.model.toLaunchNews
import com.`is`.android.data.remote.InstantCoreService
import org.koin.core.context.KoinContextHandler
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class LaunchNewsRemoteDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager
) {
    /**
     * Only thrown exceptions are caught here; an unsuccessful HTTP response comes back from
     * requestLoadNews already as Result.Error.
     */
    suspend fun loadNews(): Result<List<LaunchNews>> {
        return try {
            requestLoadNews()
        } catch (e: Exception) {
            var errorMessage = "Unable to load launch news"
            // Only timeout, refused connection and unknown host get the localized network text;
            // every other exception keeps the fixed English message.
            if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                // The Context is taken from the global Koin context, so Koin must already be
                // started with a Context definition.
                errorMessage = KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
            }
            Result.Error(NetworkCallException(errorMessage, e))
        }
    }

    private suspend fun requestLoadNews(): Result<List<LaunchNews>> {
        val response = service.getLaunchNewsAsync(network.id)
        return if (response.isSuccessful) {
            Result.Success(
                response.body()?.launchNews?.map { it.toLaunchNews() }.orEmpty()
            )
        } else {
            // The HTTP status code and message are put into the error text.
            Result.Error(IOException("Error getting launch news ${response.code()} ${response.message()}"))
        }
    }
}
