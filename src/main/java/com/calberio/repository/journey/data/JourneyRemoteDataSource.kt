/*
 * Requests journeys for a mode and network and turns every outcome into a Result. requestJourney
 * makes the call and maps the HTTP reply: a successful body with a non-empty groups list becomes
 * Success, and anything else becomes an Error wrapping an IOException with the status code and
 * message. getJourney wraps it, rethrowing cancellation and turning any other thrown exception
 * into a NetworkCallException error.
 */
package com.calberio.repository.journey.data

import android.content.Context
import com.calberio.core.R
import com.calberio.core.network.NetworkCallException
import com.calberio.repository.journey.api.JourneyService
import com.calberio.sdk.result.Result
import com.calberio.webservice.route.data.JourneyRequest
import com.calberio.webservice.route.data.JourneysResponse
import org.koin.core.context.KoinContextHandler
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class JourneyRemoteDataSource(
        private val service: JourneyService
) {

    suspend fun getJourney(
            mode: String,
            networkId: Int,
            parameters: JourneyRequest
    ): Result<List<JourneysResponse.Group>> = try {
        // Any exception from the call other than cancellation becomes a Result.Error; cancellation
        // is rethrown.
        requestJourney(mode, networkId, parameters)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Timeouts, refused connections and unresolved hosts get the localised not-connected
        // string, read through the Context held in Koin; any other exception gets a fixed message.
        val errorMessage = when (e) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException ->
                KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
            else -> "Unable to get journey"
        }
        Result.Error(NetworkCallException(errorMessage, e))
    }

    internal suspend fun requestJourney(
            mode: String,
            networkId: Int,
            parameters: JourneyRequest
    ): Result<List<JourneysResponse.Group>> {
        val response = service.getNewJourneysAsync(mode, networkId, parameters)
        // A non-2xx status yields an Error value rather than an exception, so it never reaches
        // getJourney's catch.
        return when {
            response.isSuccessful -> {
                val body = response.body()
                if (body != null) {
                    // An empty groups list and a missing one give the same Error, so Success
                    // always carries at least one group.
                    body.groups?.let {
                        if (it.isNotEmpty()) {
                            Result.Success(it)
                        } else {
                            Result.Error(IOException("Journey groups body is null ${response.code()} ${response.message()}"))
                        }
                    } ?: run {
                        Result.Error(IOException("Journey groups body is null ${response.code()} ${response.message()}"))
                    }
                } else {
                    Result.Error(IOException("Journey response body is null ${response.code()} ${response.message()}"))
                }
            }
            else -> Result.Error(IOException("Error getting Journey response ${response.code()} ${response.message()}"))
        }
    }
}
