/*
 * Fetches disruption data for the current transport network from a remote service and wraps every
 * outcome in a Result. Each public suspend loader delegates to a private request method inside a
 * try/catch. The request method turns an HTTP response into Success, with an empty fallback when
 * the body is null, or into Error carrying the status code and error body. The loader turns any
 * thrown Exception into an Error wrapping a NetworkCallException. Timeouts, refused connections
 * and unresolved hosts get a localized not-connected message, while any other exception gets a
 * fixed English message.
 */
package com.`is`.android.data.disruptions.boards

import android.content.Context
import android.content.SharedPreferences
import com.calberio.core.R
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.network.NetworkCallException
import com.calberio.sdk.result.Result
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.remote.response.LineTimeSortedLinesDisruptionsResponse
import com.`is`.android.data.remote.response.LinesDisruptionsResponse
import com.`is`.android.data.remote.response.LinesWithDisruptionsResponse
import com.`is`.android.data.remote.response.SubNetworksLinesDisruptionsRawResponse
import com.`is`.android.data.remote.response.itOrEmpty
import com.`is`.android.sharedextensions.toInt
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.KoinContextHandler

/**
 * The service performs the HTTP calls. The network id is read again on every request, so each call
 * uses whatever value it holds at that moment. The preferences are read only by the lines request.
 */
class BoardsRemoteDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager,
    private val prefs: SharedPreferences
) {

    /**
     * Catches Exception rather than Throwable, so Errors thrown by the request still propagate to
     * the caller.
     */
    suspend fun loadBoardDisruptions(): Result<LinesDisruptionsResponse> {
        return try {
            requestLoadBoardDisruptions()
        } catch (e: Exception) {
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    // The Context is looked up from the global Koin container only on this
                    // connectivity branch, so Koin must already be started when such a failure
                    // occurs.
                    KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                }
                else -> "Error loading board line disruptions"
            }
            // The original exception is kept as the cause. No status code is supplied here, unlike
            // the HTTP-error path below.
            Result.Error(NetworkCallException(message, e))
        }
    }

    private suspend fun requestLoadBoardDisruptions(): Result<LinesDisruptionsResponse> {
        val response = service.getDisruptionsBoard(network.id)
        return if (response.isSuccessful) {
            // Retrofit's body() can be null on a successful response, for example a 204, so the
            // null case goes through itOrEmpty instead of becoming an Error.
            Result.Success(response.body().itOrEmpty())
        } else {
            // The status code appears both in the message text and as its own argument. The error
            // body is read with string(), which consumes the OkHttp stream, so it cannot be read a
            // second time.
            Result.Error(
                IOException("Error loading board line disruptions ${response.code()} ${response.message()}"),
                response.code(),
                response.errorBody()?.string()
            )
        }
    }

    suspend fun loadBoardsSubnetworksDisruptions():Result<SubNetworksLinesDisruptionsRawResponse> {
         return try {
            requestLoadBoardsSubnetworksDisruptions()
        } catch (e: Exception) {
            // Uses the same fallback text as the other loaders, so the wrapped cause is what tells
            // the failures apart.
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                }
                else -> "Error loading board line disruptions"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    private suspend fun requestLoadBoardsSubnetworksDisruptions():Result<SubNetworksLinesDisruptionsRawResponse> {
        val response = service.getDisruptionsBoardsSubnetworks(network.id)
        return if (response.isSuccessful) {
            Result.Success(response.body().itOrEmpty())
        } else {
            Result.Error(
                IOException("Error loading board line disruptions ${response.code()} ${response.message()}"),
                response.code(),
                response.errorBody()?.string()
            )
        }
    }

     /**
      * disruptionsOnly is forwarded to the service unchanged, with no check on its range.
      */
     suspend fun loadBoardsLinesDisruptions(disruptionsOnly: Int):Result<LinesWithDisruptionsResponse> {
         return try {
            requestLoadBoardsLinesDisruptions(disruptionsOnly)
        } catch (e: Exception) {
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                }
                else -> "Error loading board line disruptions"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    private suspend fun requestLoadBoardsLinesDisruptions(disruptionsOnly: Int): Result<LinesWithDisruptionsResponse> {
        // The school-lines flag defaults to false when the key was never written. It is converted
        // with toInt because the service call takes an Int.
        val isSchoolLines = prefs.getBoolean("pref_school_lines_general", false).toInt()
        val response = service.getDisruptionsBoardsLines(
            network.id,
            disruptionsOnly,
            isSchoolLines
        )
        return if (response.isSuccessful) {
            // A null body yields a default-constructed response rather than an Error.
            Result.Success(response.body() ?: LinesWithDisruptionsResponse())
        } else {
            Result.Error(
                IOException("Error loading board line disruptions ${response.code()} ${response.message()}"),
                response.code(),
                response.errorBody()?.string()
            )
        }
    }

    /**
     * A null linesIdsParams is passed straight through to the service, and how it is treated is
     * left to the request layer.
     */
    suspend fun loadFavoritesLinesDisruptions(linesIdsParams: String?):Result<LineTimeSortedLinesDisruptionsResponse> {
        return try {
            requestFavoritesLinesDisruptions(linesIdsParams)
        } catch (e: Exception) {
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                }
                else -> "Error loading board line disruptions"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    private suspend fun requestFavoritesLinesDisruptions(linesIdsParams: String?):Result<LineTimeSortedLinesDisruptionsResponse> {
        val response = service.getSpecificDisruptions(network.id, linesIdsParams)
        return if (response.isSuccessful) {
            Result.Success(response.body() ?: LineTimeSortedLinesDisruptionsResponse())
        } else {
            Result.Error(
                IOException("Error loading board line disruptions ${response.code()} ${response.message()}"),
                response.code(),
                response.errorBody()?.string()
            )
        }
    }
}
