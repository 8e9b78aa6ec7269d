/*
 * Answers server authentication challenges by refreshing the user token through the repository and
 * replaying the failed request with a new Authorization header. Returning null makes OkHttp give
 * up and deliver the failing response.
 */
package com.calberio.core.koin.network

import com.calberio.core.data.token.TokenRepository
import com.calberio.log.Timber
import com.calberio.model.core.data.token.AppToken
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Token handler Okhttp, refresh token and relaunch query
 */
class ExpireTokenAuthenticator(
    private val repository: TokenRepository
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        try {
            Timber.d("Authenticating for response: $response")
            Timber.d("Challenges: ${response.challenges()}")

            val currentToken: AppToken? = repository.currentToken()

            if (currentToken == null || currentToken.isPublic) {
                // No need to refresh public token.
                Timber.d("Token was null or \"\"\"public\"\"\". Abort.")
                return null
            }

            // The count includes this response and every earlier one. The first challenge counts 1
            // and the second 2, and both refresh; the third reaches 3 and stops, so there are at
            // most two refreshes per call.
            if (responseCount(response) >= 3) {
                // After 3 retries, give up.
                Timber.d("It's been 3 retries. Abort.")
                return null
            }

            val newToken: AppToken? = repository.refreshToken()

            return if (newToken != null) {
                // Retry the request with the new token.
                response.request.newBuilder()
                    .header("Authorization", "${newToken.tokenType} ${newToken.accessToken}")
                    .build()
            } else {
                // A failed refresh ends the attempt without a retry.
                null
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by the repository, is logged and falls through
            // to return null.
            Timber.w(e)
        }

        return null
    }

    private fun responseCount(response: Response) =
        generateSequence(response) { it.priorResponse }.count()
}
