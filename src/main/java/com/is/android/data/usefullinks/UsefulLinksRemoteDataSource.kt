/*
 * Loads the useful links for the current network and always returns a Result instead of throwing.
 * Any exception from the request becomes an error with a user-facing message: timeouts, refused
 * connections and unknown hosts get the "not connected" text, and everything else gets the generic
 * loading error. HTTP failures are not exceptions here, so they come back as the IOException error
 * from requestLoadUsefulLink.
 */
package com.`is`.android.data.usefullinks

import android.content.Context
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.network.NetworkCallException
import com.calberio.sdk.result.Result
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.usefullinks.model.UsefulLink
import com.`is`.android.data.usefullinks.model.toUsefulLink
import org.koin.core.context.KoinContextHandler
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class UsefulLinksRemoteDataSource(private val service: InstantCoreService, private val network: AppNetworkManager) {

    suspend fun loadUsefulLink(): Result<List<UsefulLink>> {
        // This default message is kept for every exception type not matched in the when below.
        var errorMessage = ISApp.appContext.getString(R.string.useful_links_error_loading)
        return try {
            requestLoadUsefulLink()
        } catch (e: Exception) {
            when (e) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> {
                    // This string is resolved through the Context held by Koin, not through
                    // ISApp.appContext.
                    errorMessage = KoinContextHandler.get().get<Context>().getString(com.calberio.core.R.string.error_network_not_connected)
                }
            }
            // The original exception is kept as the cause, so callers can still inspect it.
            Result.Error(NetworkCallException(errorMessage, e))
        }
    }

    private suspend fun requestLoadUsefulLink(): Result<List<UsefulLink>> {
        val response = service.getUsefulLinks(network.id)
        return if (response.isSuccessful) {
            // A successful response with a null body yields an empty list, not an error.
            return Result.Success(response.body()?.map { it.toUsefulLink() } ?: listOf())
        } else {
            Result.Error(IOException("Error getting useful links ${response.code()} ${response.message()}"))
        }
    }

}
