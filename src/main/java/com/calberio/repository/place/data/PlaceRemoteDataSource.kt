/*
 * Loads one car sharing station, charging station or park by id from PlaceService, using the
 * network id held by AppNetworkManager, and wraps the outcome in Result. Each public get method
 * delegates to its matching request method and catches any exception it throws, so the get methods
 * return a Result.Error with a message inside NetworkCallException instead of throwing. The
 * request methods turn a failed HTTP status into an error built from the Response itself. For
 * stations they keep only the first entry of the returned list.
 */
package com.calberio.repository.place.data

import android.content.Context
import com.calberio.core.R
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.network.NetworkCallException
import com.calberio.repository.place.api.PlaceService
import com.calberio.sdk.result.Result
import com.calberio.webservice.core.data.place.CarSharingStationResponse
import com.calberio.webservice.core.data.place.ChargingStationResponse
import com.calberio.webservice.core.data.place.ParkResponse
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.KoinContextHandler

class PlaceRemoteDataSource(
    private val service: PlaceService,
    private val network: AppNetworkManager
) {

    suspend fun getCarSharingStation(id: String): Result<CarSharingStationResponse> =
        try {
            requestCarSharingStation(id)
        } catch (exception: Exception) {
            val defaultCsMsg = "Unable to load car sharing stations"
            // Timeouts, refused connections and unknown hosts get the localized not-connected
            // text, read through the Context resolved from Koin's global container at the moment
            // of failure. Any other exception keeps the fixed English message.
            val csMsg = when (exception) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> KoinContextHandler.get().get<Context>()
                    .getString(R.string.error_network_not_connected)
                else -> defaultCsMsg
            }
            Result.Error(NetworkCallException(csMsg, exception))
        }

    /**
     * This method can be called directly, but then exceptions from the service call reach the
     * caller, because only getCarSharingStation catches them.
     */
    suspend fun requestCarSharingStation(id: String): Result<CarSharingStationResponse> {
        val request = service.getCarSharingStationAsync(network.id, id)
        return if (request.isSuccessful) {
            // A successful response with a missing body, a missing list or an empty list falls
            // through to the IOException error paired with 204. With several stations, only the
            // first is returned.
            request.body()?.carSharingStations?.firstOrNull()?.let {
                Result.Success(it)
            } ?: Result.Error(IOException("No car sharing stations returned"), 204)
        } else {
            // A status outside the success range becomes an error built from the Response itself.
            Result.Error(request)
        }
    }

    suspend fun getParking(id: String): Result<ParkResponse> =
        try {
            requestParking(id)
        } catch (exception: Exception) {
            val defaultCsMsg = "Unable to load parkings"
            val csMsg = when (exception) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> KoinContextHandler.get().get<Context>()
                    .getString(R.string.error_network_not_connected)
                else -> defaultCsMsg
            }
            Result.Error(NetworkCallException(csMsg, exception))
        }

    suspend fun requestParking(id: String): Result<ParkResponse> {
        val request = service.getParkingAsync(network.id, id)
        return if (request.isSuccessful) {
            // If a successful response has no body, this line throws, and getParking then reports
            // it with the default parking message.
            val p = request.body()!!

            Result.Success(p)
        } else {
            Result.Error(request)
        }
    }

    suspend fun getChargingStation(id: String): Result<ChargingStationResponse> =
        try {
            requestChargingStation(id)
        } catch (exception: Exception) {
            val defaultCsMsg = "Unable to load charging stations"
            val csMsg = when (exception) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> KoinContextHandler.get().get<Context>()
                    .getString(R.string.error_network_not_connected)
                else -> defaultCsMsg
            }
            Result.Error(NetworkCallException(csMsg, exception))
        }

    suspend fun requestChargingStation(id: String): Result<ChargingStationResponse> {
        val request = service.getChargingStationAsync(network.id, id)
        return if (request.isSuccessful) {
            // The empty-list handling matches the car sharing lookup: no station in the body gives
            // the IOException error paired with 204.
            request.body()?.chargingStations?.firstOrNull()?.let {
                Result.Success(it)
            } ?: Result.Error(IOException("No charging station returned"), 204)
        } else {
            Result.Error(request)
        }
    }
}
