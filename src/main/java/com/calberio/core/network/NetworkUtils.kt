/*
 * Runs a call that returns a Result and turns any thrown Exception into a Result.Error wrapping a
 * NetworkCallException, so callers only handle one failure type. Timeouts, refused connections and
 * unknown hosts get the not-connected string from the Context held by Koin. Other failures keep
 * the caller's message, which is given either as a resource id or as text.
 */
package com.calberio.core.network

import android.content.Context
import com.calberio.core.R
import com.calberio.sdk.result.Result
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.KoinContextHandler

inline fun <T> safeApiCall(call: () -> Result<T>, errorMessageResource: Int): Result<T> {
    // The fallback message is resolved before the call is made
    val defaultErrorMessage = KoinContextHandler.get().get<Context>().getString(errorMessageResource)
    return try {
        call()
    } catch (exception: Exception) {

        // Example: an UnknownHostException gives the not-connected text, while a plain IOException
        // gives the caller's message.
        val errorMessage = when (exception) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
            else -> defaultErrorMessage
        }

        Result.Error(NetworkCallException(errorMessage, exception))

    }
}

inline fun <T> safeApiCall(call: () -> Result<T>, errorMessage: String): Result<T>  {
    var errorMsg = errorMessage
    return try {
        call()
    } catch (exception: Exception) {

        if (exception is SocketTimeoutException || exception is ConnectException || exception is UnknownHostException) {
            errorMsg = KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
        }
        Result.Error(NetworkCallException(errorMsg, exception))

    }
}
