/*
 * Fetches place search results and place history from the remote service and returns them as
 * Result values instead of throwing. Each public call delegates to a private request method that
 * sends network.id to the service; search also sends the query, limit and last known location. A
 * successful response becomes Success, and any other status becomes Error with an IOException.
 * Thrown exceptions become Error wrapping NetworkCallException.
 */
package com.calberio.repository.searchplace.data

import android.content.Context
import com.calberio.core.R
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.network.NetworkCallException
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.repository.searchplace.api.PlaceService
import com.calberio.repository.searchplace.data.model.PlaceResponse
import com.calberio.sdk.result.Result
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.KoinContextHandler

class PlaceRemoteDataSource(
    private val service: PlaceService,
    private val network: AppNetworkManager,
    private val locationClient: FusedLocationClient
) {

    suspend fun loadPlace(search: String, limit: Int): Result<List<PlaceResponse>> = try {
        requestPlace(search, limit)
    } catch (e: Exception) {
        var message = "Unable to load places"
        when (e) {
            is SocketTimeoutException,
            is ConnectException,
            is UnknownHostException -> {
                // Only these three connectivity failures get the localized text, read through the
                // global Koin context; any other exception keeps the generic message above.
                message = KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
            }
        }
        Result.Error(NetworkCallException(message, e))
    }

    private suspend fun requestPlace(search: String, limit: Int): Result<List<PlaceResponse>> {
        val response = service.getPlacesAsync(
            network.id,
            search,
            limit,
            locationClient.lastPosition?.latitude,
            locationClient.lastPosition?.longitude
        )
        if (response.isSuccessful) {
            return Result.Success(
                response.body()?.places ?: emptyList()
            )
        }
        // A failed status is returned, not thrown, so it skips the catch in loadPlace and keeps
        // this message, e.g. "Error getting places 404 Not Found".
        return Result.Error(IOException("Error getting places ${response.code()} ${response.message()}"))
    }

    suspend fun getRecentPlaceItems(): Result<List<PlaceResponse>> = try {
        requestPlaceHistory()
    } catch (e: Exception) {
        var message = "Unable to load places history"
        when (e) {
            is SocketTimeoutException,
            is ConnectException,
            is UnknownHostException -> {
                message = KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
            }
        }
        Result.Error(NetworkCallException(message, e))
    }

    private suspend fun requestPlaceHistory(): Result<List<PlaceResponse>> {
        // History sends only the network id, with no search text or location.
        val response = service.getPlacesHistoryAsync(network.id)
        if (response.isSuccessful) {
            return Result.Success(
                response.body()?.places ?: emptyList()
            )
        }
        return Result.Error(IOException("Error getting places ${response.code()} ${response.message()}"))
    }

}
