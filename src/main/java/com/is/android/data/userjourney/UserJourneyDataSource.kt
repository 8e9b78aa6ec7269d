/*
 * Wraps the user-journey calls of InstantCoreService so that each one returns a Result instead of
 * throwing. Each public suspend method hands off to a private request method, which calls the
 * service with network.id and maps the HTTP response. A successful status becomes Result.Success,
 * and any other status goes through parseError. The public wrapper catches exceptions thrown along
 * the way and returns them as Result.Error holding a NetworkCallException. No state is kept
 * between calls beyond the two injected dependencies.
 */
package com.`is`.android.data.userjourney

import android.content.Context
import com.calberio.core.R
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.network.NetworkCallException
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.parseError
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.remote.request.UserJourneyRequest
import com.`is`.android.data.userjourney.model.AvailabilityDatesResponse
import com.`is`.android.data.userjourney.model.UserJourneyHistoryResponse
import com.`is`.android.data.userjourney.model.UserJourneyLiveResponse
import com.`is`.android.data.userjourney.model.UserJourneyResponse
import org.koin.core.context.KoinContextHandler
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class UserJourneyDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager
) {

    suspend fun loadUserJourneys(): Result<List<UserJourneyResponse>> =
        try {
            requestUserJourneys()
        } catch (e: Exception) {
            // Timeouts, refused connections and unresolved hosts get a localized string taken from
            // the Context in the global Koin container. For that lookup to work, Koin must be
            // started with a Context definition before such a failure reaches this code. Every
            // other exception gets a fixed English message.
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException ->
                    KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> "Unable to load user journeys"
            }

            // The caught exception is kept as the cause, so callers can still inspect the
            // underlying failure. Results from parseError are returned rather than thrown, so they
            // never pass through this branch.
            Result.Error(NetworkCallException(message, e))
        }

    private suspend fun requestUserJourneys(): Result<List<UserJourneyResponse>> {
        // network.id is sent as the first argument of every service call in this class.
        val response = service.getUserJourneys(network.id)
        // Only statuses that Retrofit treats as successful (2xx) count as success. For example, a
        // 404 goes to parseError with a new IOException.
        return when {
            response.isSuccessful -> {
                // A successful response with no body becomes an empty list, not an error. For
                // example, a 204 yields Success(emptyList()).
                Result.Success(response.body().orEmpty())
            }
            else -> parseError(response, IOException())
        }
    }

    suspend fun updateUserJourneys(userJourneyRequest: List<UserJourneyRequest>): Result<List<UserJourneyResponse>> =
        try {
            // Follows the same catch-and-wrap pattern as loadUserJourneys, with its own fallback
            // message.
            requestUpdateUserJourneys(userJourneyRequest)
        } catch (e: Exception) {
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException ->
                    KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> "Unable to update user journeys"
            }

            Result.Error(NetworkCallException(message, e))
        }

    private suspend fun requestUpdateUserJourneys(userJourneyRequest: List<UserJourneyRequest>): Result<List<UserJourneyResponse>> {
        // The request list is forwarded as given, so an empty list is still sent to the service.
        val response = service.updateUserJourneys(network.id, userJourneyRequest)
        return when {
            response.isSuccessful -> {
                Result.Success(response.body().orEmpty())
            }
            else -> parseError(response, IOException())
        }
    }

    suspend fun getUserJourneyLive(userJourneyId: String): Result<UserJourneyLiveResponse> =
        try {
            requestUserJourneyLive(userJourneyId)
        } catch (e: Exception) {
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException ->
                    KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> "Unable to load user journey live"
            }

            Result.Error(NetworkCallException(message, e))
        }

    private suspend fun requestUserJourneyLive(userJourneyId: String): Result<UserJourneyLiveResponse> {
        val response = service.getUserJourneyLive(network.id, userJourneyId)
        return when {
            response.isSuccessful -> {
                // Unlike the list calls, a successful response without a body throws a
                // NullPointerException here. getUserJourneyLive catches it and reports "Unable to
                // load user journey live".
                Result.Success(response.body()!!)
            }
            else -> parseError(response, IOException())
        }
    }

    /**
     * The paging arguments are passed to the service unchanged, with no range check in this class.
     */
    suspend fun getUserJourneyHistory(nbResultsPerPage: Int, pageNumber: Int): Result<UserJourneyHistoryResponse> =
        try {
            requestUserJourneyHistory(nbResultsPerPage, pageNumber)
        } catch (e: Exception) {
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException ->
                    KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> "Unable to load user journey history"
            }

            Result.Error(NetworkCallException(message, e))
        }

    private suspend fun requestUserJourneyHistory(nbResultsPerPage: Int, pageNumber: Int): Result<UserJourneyHistoryResponse> {
        val response = service.getUserJourneyHistory(network.id, nbResultsPerPage, pageNumber)
        return when {
            response.isSuccessful -> {
                // A 2xx response with a missing body fails here the same way and ends as the
                // generic history error.
                Result.Success(response.body()!!)
            }
            else -> parseError(response, IOException())
        }
    }

    suspend fun loadAvailabilityDates(): Result<List<AvailabilityDatesResponse>> =
        try {
            requestAvailabilityDates()
        } catch (e: Exception) {
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException ->
                    KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> "Unable to load availabilty dates"
            }

            Result.Error(NetworkCallException(message, e))
        }

    private suspend fun requestAvailabilityDates(): Result<List<AvailabilityDatesResponse>> {
        val response = service.getUserJourneyAvailabilityAsync(network.id)
        return when {
            response.isSuccessful -> {
                // Availability dates use the same empty-list fallback as the journey list calls.
                Result.Success(response.body().orEmpty())
            }
            else -> parseError(response, IOException())
        }
    }
}
