/*
 * Wraps three version 3 line endpoints (real-time vehicle journeys, directions with stop points,
 * and tod zone information) into Result values. Each get method calls its request counterpart and
 * turns any thrown exception into a Result.Error holding a NetworkCallException. Each request
 * method turns an unsuccessful status or a null body into Result.Error itself. The network id is
 * read from AppNetworkManager on every access, so a change of network applies to the next request.
 */
package com.calberio.repository.core.data.line

import android.content.Context

import com.calberio.core.R
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.network.NetworkCallException
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.Result
import com.calberio.webservice.core.data.DirectionResponse
import com.calberio.webservice.core.data.VehicleJourneysResponse.VehicleJourneysDirectionResponse
import com.calberio.webservice.core.data.place.TodZoneResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.KoinContextHandler

class LineRemoteDataSource(private val service: InstantCoreServiceV3, private val appNetworkManager: AppNetworkManager) {
    private val networkId: Int
        get() = appNetworkManager.id

    /**
     * A timeout, a refused connection or an unresolved host gets a localized message from a
     * Context fetched through Koin; any other exception gets a fixed English text, and the
     * original exception is kept as the cause.
     */
    suspend fun getRealTimeVehicles(lineId: String): Result<VehicleJourneysDirectionResponse> = try {
        requestRealTimeVehicles(lineId)
    } catch (e: Exception) {
        val message = when (e) {
            is SocketTimeoutException,
            is ConnectException,
            is UnknownHostException
            -> KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
            else -> "Unable to get vehicles journey"
        }
        Result.Error(NetworkCallException(message, e))
    }

    suspend fun requestRealTimeVehicles(lineId: String): Result<VehicleJourneysDirectionResponse> =
        service.getRealTimeVehicleAsync(networkId, lineId)
            .let { response ->
                if (response.isSuccessful) {
                    // Two null levels are checked separately: a null body and a body whose
                    // vehicleJourneys is null each give a NoDataException with its own message.
                    response.body()?.let { body ->
                        body.vehicleJourneys?.let { journey ->
                            Result.Success(journey)
                        } ?: Result.Error(NoDataException("No destination found for line id : $lineId"))
                    } ?: Result.Error(NoDataException("Journey vehicles response body is null"))
                } else {
                    // For a non-successful status, the Response itself is placed in the error
                    // instead of an exception.
                    Result.Error(response)
                }
            }

    /**
     * Uses the same exception mapping as getRealTimeVehicles, differing only in the fallback text.
     */
    suspend fun getLineStops(lineId: String): Result<List<DirectionResponse>> = try {
        requestLineStops(lineId)
    } catch (e: Exception) {
        val message = when (e) {
            is SocketTimeoutException,
            is ConnectException,
            is UnknownHostException
            -> KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
            else -> "Unable to get line stops"
        }
        Result.Error(NetworkCallException(message, e))
    }

    /**
     * Always passes true for stopPoints; the directions list is returned unchanged, so an empty
     * list still counts as success.
     */
    suspend fun requestLineStops(lineId: String): Result<List<DirectionResponse>>
    = service.getLineDirectionsStopPointsAsync(networkId, lineId, true)
        .let { response ->
            if (response.isSuccessful) {
                response.body()?.let { directionsResponse ->
                    Result.Success(directionsResponse.directions)
                } ?: Result.Error(NoDataException("Destinations response body is null"))
            } else {
                Result.Error(response)
            }
        }

    /**
     * Uses the same exception mapping as the other two get methods.
     */
    suspend fun getTodZoneInformation(lineId: String): Result<TodZoneResponse> = try {
        requestTodZoneInformation(lineId)
    } catch (e: Exception) {
        val message = when (e) {
            is SocketTimeoutException,
            is ConnectException,
            is UnknownHostException
            -> KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
            else -> "Unable to get line stops"
        }
        Result.Error(NetworkCallException(message, e))
    }

    suspend fun requestTodZoneInformation(lineId: String): Result<TodZoneResponse>
        = service.getLineTodInformation(networkId, lineId)
            .let { response ->
                if (response.isSuccessful) {
                    // Unlike the other request methods, the whole body becomes the success value,
                    // with no inner field checked.
                    response.body()?.let { todZoneResponse ->
                        Result.Success(todZoneResponse)
                    } ?: Result.Error(NoDataException("Destinations response body is null"))
                } else {
                    Result.Error(response)
                }
            }
}
