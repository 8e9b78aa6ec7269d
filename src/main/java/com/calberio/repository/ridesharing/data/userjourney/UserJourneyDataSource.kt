/*
 * Wraps three ridesharing network calls (journeys for a user, the active week, and journeys for an
 * ad and place) so that each returns a Result instead of throwing. Each public suspend method
 * delegates to a private request method, which calls RidesharingService or RidesharingServiceV3
 * and turns a non-success HTTP response into Result.Error carrying an IOException plus the code
 * and message. Exceptions thrown during a call are caught in the public method and wrapped in
 * NetworkCallException. Timeout, refused-connection and unknown-host failures get a localized "not
 * connected" string, and any other exception gets a fixed English message.
 */
package com.calberio.repository.ridesharing.data.userjourney

import android.content.Context
import com.calberio.core.R
import com.calberio.core.network.NetworkCallException
import com.calberio.repository.ridesharing.api.RidesharingService
import com.calberio.repository.ridesharing.api.RidesharingServiceV3
import com.calberio.sdk.result.Result
import com.`is`.android.data.remote.request.From
import com.`is`.android.data.remote.request.RidesharingUserJourneyRequest
import com.`is`.android.data.userjourney.model.ActiveWeekResponse
import com.`is`.android.data.userjourney.model.UserJourneysResponse
import com.`is`.android.data.remote.response.JourneysReponse
import org.koin.core.context.KoinContextHandler
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Keeps no mutable state; serviceV3 is used only by the ad-and-place overload, and service by the
 * other two calls.
 */
class UserJourneyDataSource constructor(
    private val service: RidesharingService,
    private val serviceV3: RidesharingServiceV3
) {

    /**
     * Load the user journey from the server.
     */
    suspend fun loadUserJourneys(userid: Long, userJourneyId: String?): Result<UserJourneysResponse> {
        return try {
            requestUserJourneys(userid, userJourneyId)
        } catch (t: Exception) {
            val errorMessage =
                when (t) {
                    is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                        // The Context is looked up from the global Koin container only when a
                        // network error occurs, so Koin must already be started with a Context
                        // definition.
                        val context: Context = KoinContextHandler.get().get()
                        context.getString(R.string.error_network_not_connected)
                    }
                    else -> "Unable to load user journeys"
                }
            Result.Error(NetworkCallException(errorMessage, t))
        }
    }

    private suspend fun requestUserJourneys(userid: Long, userJourneyId: String?): Result<UserJourneysResponse> {

        val response = service.getUserJourneys(userid, userJourneyId)

        return if (response.isSuccessful) {
            // A successful response with an empty body makes !! throw NullPointerException, which
            // loadUserJourneys catches and reports with the generic message.
            Result.Success(response.body()!!)
        } else {
            // For example, a 404 "Not Found" gives an IOException reading "Error computing user
            // journey 404 Not Found", with 404 and "Not Found" also passed separately.
            Result.Error(IOException("Error computing user journey ${response.code()} ${response.message()}"), response.code(), response.message())
        }
    }

    /**
     * Load the active week from the server.
     */
    suspend fun loadActiveWeek(): Result<ActiveWeekResponse> {
        return try {
            requestActiveWeek()
        } catch (t: Exception) {
            val errorMessage =
                when (t) {
                    is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                        val context: Context = KoinContextHandler.get().get()
                        context.getString(R.string.error_network_not_connected)
                    }
                    else -> "Unable to load user journeys"
                }
            Result.Error(NetworkCallException(errorMessage, t))
        }
    }

    private suspend fun requestActiveWeek(): Result<ActiveWeekResponse> {

        val response = service.getActiveWeek()

        return if (response.isSuccessful) {
            Result.Success(response.body()!!)
        } else {
            Result.Error(IOException("Error requesting active user journeys ${response.code()} ${response.message()}"), response.code(), response.message())
        }
    }

    /**
     * Load the user's journey per ID from the server
     */
    suspend fun loadUserJourneys(ridesharingAdId: String?, placeId: String?): Result<JourneysReponse> {
        // Kotlin picks this overload from the argument types: two nullable Strings select this V3
        // path, while a Long and a String select the first one.
        return try {
            requestUserJourneys(ridesharingAdId, placeId)
        } catch (t: Exception) {
            val errorMessage =
                when (t) {
                    is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                        val context: Context = KoinContextHandler.get().get()
                        context.getString(R.string.error_network_not_connected)
                    }
                    else -> "Unable to load user journey"
                }

            Result.Error(NetworkCallException(errorMessage, t))
        }
    }

    private suspend fun requestUserJourneys(ridesharingAdId: String?, placeId: String?): Result<JourneysReponse> {

        // Both ids may be null; they are sent in a request body, with the place id wrapped in
        // From.
        val response = serviceV3.getUserJourneys(RidesharingUserJourneyRequest(ridesharingAdId, From(placeId)))

        return if (response.isSuccessful) {
            Result.Success(response.body()!!)
        } else {
            Result.Error(IOException("Error computing user journey ${response.code()} ${response.message()}"), response.code(), response.message())
        }
    }
}
