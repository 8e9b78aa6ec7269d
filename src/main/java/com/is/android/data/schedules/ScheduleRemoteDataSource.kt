/*
 * Fetches airports, flight schedules and line stop-point directions from InstantCoreService for
 * the current network id, and wraps each outcome in a Result. Each public suspend loader calls its
 * private request helper inside a try/catch. The helper turns an unsuccessful HTTP response or a
 * missing payload into Result.Error with an IOException. Any thrown exception becomes Result.Error
 * wrapping a NetworkCallException. Timeout, connect and unknown-host failures replace the default
 * message with a localized no-network string taken from the Koin-held Context.
 */
package com.`is`.android.data.schedules

import android.content.Context
import com.calberio.core.R
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.network.NetworkCallException
import com.calberio.sdk.result.Result
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.schedules.model.AirportResponse
import com.`is`.android.data.schedules.model.FlightSchedulesResponse
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.KoinContextHandler

class ScheduleRemoteDataSource(private val service: InstantCoreService,
                               private val network: AppNetworkManager) {

    /**
     * Retrieves the list of airports
     */
    suspend fun loadAirports(): Result<List<AirportResponse>> {
        // Default text, kept for every exception except the three connectivity types below, so a
        // parse failure, for example, still reports this message.
        var errorMessage = "Unable to load airports"
        return try {
            requestAirports()
        } catch (e: Exception) {
            // The when has no else branch, so unmatched exceptions leave the message untouched;
            // the caught exception is always kept as the cause.
            when (e) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> errorMessage = KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
            }
            Result.Error(NetworkCallException(errorMessage, e))
        }
    }

    private suspend fun requestAirports(): Result<List<AirportResponse>> {
        var returnValue: Result<List<AirportResponse>>
        // network.id is read on each call, so the request targets whichever network is current at
        // that moment.
        val response = service.getAirportsAsync(network.id)
        returnValue = if (response.isSuccessful) {
            val airports = response.body()?.airports
            // A successful status whose body or airports list is null is still reported as an
            // error, carrying the HTTP code and message.
            if (airports != null) Result.Success(airports) else Result.Error(IOException("Error getting airports ${response.code()} ${response.message()}"))
        } else {
            Result.Error(IOException("Error getting airports ${response.code()} ${response.message()}"))
        }
        return returnValue
    }


    /**
     * Retrieves the flight schedules
     */
    suspend fun loadFlightSchedules(airportId: String): Result<FlightSchedulesResponse> {
        var errorMessage = "Unable to load flight schedules"
        return try {
            requestFlightSchedules(airportId)
        } catch (e: Exception) {
            when (e) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> errorMessage = KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
            }
            Result.Error(NetworkCallException(errorMessage, e))
        }
    }

    private suspend fun requestFlightSchedules(airportId: String): Result<FlightSchedulesResponse> {
        var returnValue: Result<FlightSchedulesResponse>
        val response = service.getFlightSchedulesAsync(network.id, airportId)
        returnValue = if (response.isSuccessful) {
                // The body is asserted non-null here. An empty successful body throws
                // NullPointerException, which loadFlightSchedules catches and returns as
                // Result.Error with its default message.
                Result.Success(response.body()!!)
            } else {
                Result.Error(IOException("Error getting flight schedules ${response.code()} ${response.message()}"))
            }
        return returnValue
    }

    /**
     * Retrieves the StopPoint directions
     */
    suspend fun loadStopPointDirections(lineId: String, stopPoints: Boolean = false): Result<List<ScheduleDirection>> {
        var errorMessage = "Unable to load StopPoint directions"
        return try {
            requestStopPointDirections(lineId, stopPoints)
        } catch (e: Exception) {
            when (e) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> errorMessage = KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
            }
            Result.Error(NetworkCallException(errorMessage, e))
        }
    }

    private suspend fun requestStopPointDirections(lineId: String, stopPoints: Boolean): Result<List<ScheduleDirection>> {
        var returnValue: Result<List<ScheduleDirection>>
        val response = service.getLineSortedStopPointsDirections(network.id, lineId, stopPoints)
        returnValue = if (response.isSuccessful) {
            val directions = response.body()?.directions
            // As with airports, a null body or null directions list on a successful status becomes
            // an IOException error.
            if (directions != null) Result.Success(directions) else Result.Error(IOException("Error StopPoint directions ${response.code()} ${response.message()}"))
        } else {
            Result.Error(IOException("Error StopPoint directions ${response.code()} ${response.message()}"))
        }
        return returnValue
    }
}
