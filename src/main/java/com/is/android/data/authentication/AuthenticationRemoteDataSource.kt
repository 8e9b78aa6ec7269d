/*
 * Asks the remote user service to reset a password and turns every outcome into a Result. Non-2xx
 * responses keep the status code and error body, while thrown exceptions become a
 * NetworkCallException.
 */
package com.`is`.android.data.authentication

import android.content.Context

import com.calberio.core.R
import com.calberio.core.network.NetworkCallException
import com.calberio.sdk.result.Result
import com.`is`.android.data.authentication.model.ResetPasswordRequest
import com.`is`.android.data.remote.InstantUserService

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.KoinContextHandler

/**
 * This class defines operations between Authentication features source of remote data and the app.
 */
class AuthenticationRemoteDataSource(private val service: InstantUserService) {

    suspend fun resetPassword(
            email: String,
            request: ResetPasswordRequest
    ): Result<Unit> {
        return try {
            requestResetPassword(email, request)
        } catch (e: Exception) {
            var message = "Unable to reset the password"
            // Timeouts, refused connections and unknown hosts get the localized no-network message
            // from the Context provided by Koin. Any other exception keeps the generic text.
            if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                message = KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
            }
            // The original exception is kept as the cause.
            Result.Error(NetworkCallException(message, e))
        }
    }

    private suspend fun requestResetPassword(
            email: String,
            request: ResetPasswordRequest
    ): Result<Unit> {
        val response = service.resetUserPassword(email, request)
        // isSuccessful means a 2xx code, and since a reset returns nothing useful, success carries
        // Unit.
        return if (response.isSuccessful) {
            Result.Success(Unit)
        } else {
            // The status code and error body text are passed along so callers can react to the
            // server's reason.
            Result.Error(IOException("Error resetting the user password ${response.code()} ${response.message()}"), response.code(), body = response.errorBody()?.string())
        }
    }
}
