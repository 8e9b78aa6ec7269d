/*
 * Fetches the network list from the remote service and turns the outcome into a Result, exposing
 * only the first network on success. getNetwork wraps requestNetwork so any thrown exception
 * becomes a Result.Error carrying a NetworkCallException. HTTP failures and empty or missing
 * bodies are reported as errors without throwing.
 */
package com.calberio.repository.core.data.transport

import android.content.Context

import com.calberio.core.R
import com.calberio.core.data.network.AppNetworkResponse
import com.calberio.core.data.network.AppNetworksResponse
import com.calberio.core.network.NetworkCallException
import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.Result

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.KoinContextHandler

class NetworkRemoteDataSource(private val service: InstantCoreServiceV1) {

    /**
     * Retrieves a network.
     */
    suspend fun getNetwork(): Result<AppNetworkResponse> {
        return try
        {
            requestNetwork()
        }
        catch (e: Exception)
        {
            val unableToGetNetworkMessage = "Unable to get network"
            // A timeout, refused connection or unresolved host gets the localized not-connected
            // message, looked up through the Context held by Koin; every other exception gets the
            // fixed fallback text.
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                }
                else -> unableToGetNetworkMessage
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Performs a network request to fetch a network, and handles the response.
     */
    private suspend fun requestNetwork(): Result<AppNetworkResponse> {
        val response = service.getNetwork()
        return if (response.isSuccessful) {
            val responseBody: AppNetworksResponse? = response.body()
            if (responseBody != null) {
                responseBody.networks.firstOrNull()?.let {
                    Result.Success(it)
                } ?: Result.Error(NoDataException("No network object found in the networks array"))
            } else {
                Result.Error(NoDataException("Network response body is null"))
            }
        } else {
            // A non-successful HTTP response is handed whole to Result.Error, unlike the
            // NoDataException cases above.
            Result.Error(response)
        }
    }

}
