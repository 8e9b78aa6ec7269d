/*
 * Fetches proximity lists and map points from ProximityService for the current network id and
 * turns each outcome into a Result. Each public load method calls a private request method, which
 * calls the service. A successful response becomes Result.Success and an unsuccessful one goes to
 * parseError. Any exception thrown on that path is caught and becomes Result.Error wrapping a
 * NetworkCallException. Timeouts, refused connections and unknown hosts get a localized
 * not-connected message, and other exceptions get a fixed English message.
 */
package com.calberio.repository.proximity.data

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.R
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.network.NetworkCallException
import com.calberio.repository.proximity.api.ProximityService
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.repository.proximity.data.model.ProximityPointResponse
import com.calberio.repository.proximity.data.model.ProximityResponses
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.parseError
import org.koin.core.context.KoinContextHandler
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ProximityRemoteDataSource(
        private val service: ProximityService,
        private val network: AppNetworkManager
) {

    /**
     * Request the list of proximities.
     */
    suspend fun loadProximity(latLng: LatLng?, limit: Int?): Result<ProximityResponses> {
        return try {
            // A null latLng throws NullPointerException here, inside the try, so the caller gets
            // Result.Error with the generic message rather than a crash.
            requestProximity(latLng!!, limit)
        } catch (exception: Exception) {
            // The Context for the localized string is looked up from the global Koin container
            // only when one of these three exceptions occurs. That lookup runs inside the catch
            // block, so a missing Context binding would propagate instead of becoming a Result.
            val errorMessage = when (exception) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException ->
                    KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> "Unable to load aroundMeItems"
            }
            Result.Error(NetworkCallException(errorMessage, exception))
        }
    }

    /**
     * Request the points on map.
     */
    suspend fun loadMapPoints(
            latLng: LatLng? = null,
            bounds: List<String>? = null,
            context: ProximityContext?,
            limit: Int?
    ): Result<List<ProximityPointResponse>> {
        return try {
            // Both latLng and bounds may be null, so a caller can query around a point, within
            // bounds, or with neither; whatever is given is forwarded unchanged.
            requestMapPoints(latLng, bounds, context, limit)
        } catch (exception: Exception) {
            val errorMessage = when (exception) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException ->
                    KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> "Unable to load proximity map points"
            }
            Result.Error(NetworkCallException(errorMessage, exception))
        }
    }

    /**
     * Request all the points on map.
     */
    suspend fun loadAllMapPoints(limit: Int?): Result<List<ProximityPointResponse>> {
        return try {
            requestAllMapPoints(limit)
        } catch (exception: Exception) {
            val errorMessage = when (exception) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException ->
                    KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> "Unable to load all proximity map points"
            }
            Result.Error(NetworkCallException(errorMessage, exception))
        }
    }

    /**
     * Request the proximities.
     */
    private suspend fun requestProximity(latLng: LatLng, limit: Int?): Result<ProximityResponses> {
        val response =
                service.getProximitiesAsync(network.id, latLng.latitude, latLng.longitude, limit)

        return if (response.isSuccessful) {
            // A successful response with a null body throws here, and loadProximity turns that
            // into Result.Error.
            Result.Success(response.body()!!)
        } else {
            parseError(response)
        }
    }

    /**
     * Request the map points.
     */
    private suspend fun requestMapPoints(
            latLng: LatLng? = null,
            bounds: List<String>? = null,
            context: ProximityContext?,
            limit: Int?
    ): Result<List<ProximityPointResponse>> {
        // Missing coordinates are sent as null, a null bounds list is sent as an empty list, and
        // the context is sent by its name, or as null.
        val request = service.getMapPointsAsync(
                networkId = network.id,
                latitude = latLng?.latitude,
                longitude = latLng?.longitude,
                bounds = bounds ?: emptyList(),
                mapContext = context?.name,
                limit = limit
        )

        return if (request.isSuccessful) {
            // Only the proximityPoints list is taken from the response body; a null body throws
            // and is caught by loadMapPoints.
            Result.Success(request.body()!!.proximityPoints)
        } else {
            parseError(request)
        }
    }

    /**
     * Queries by network id and limit only, with no location or bounds, and shares the same
     * success and error handling as requestMapPoints.
     */
    private suspend fun requestAllMapPoints(limit: Int?): Result<List<ProximityPointResponse>> {
        val request = service.getAllMapPointsAsync(network.id, limit)

        return if (request.isSuccessful) {
            Result.Success(request.body()!!.proximityPoints)
        } else {
            parseError(request)
        }
    }

}
