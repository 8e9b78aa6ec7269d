/*
 * Fetches OAuth tokens from OauthService synchronously. Each call blocks on execute() and turns
 * the response into a Result via parse, so callers must stay off the main thread.
 */
package com.calberio.core.data.token

import com.calberio.core.data.token.model.TokenResponse
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.parse
import java.io.IOException

open class TokenRemoteDataSource(private val service: OauthService) {

    /// refresh the access token
    @Throws(IOException::class)
    open fun refreshToken(basicAuthToken: String, refreshToken: String): Result<TokenResponse> {
        // grant_type is fixed to "refresh_token", and basicAuthToken is sent unchanged as the
        // Authorization header.
        val response = service.refreshTokenAsync(basicAuthToken,refreshToken,"refresh_token").execute()
        return response.parse()
    }

    @Throws(IOException::class)
    fun appToken(basicAuthToken: String): Result<TokenResponse> {
        // Requests a client_credentials grant with response_type "token"; network failures surface
        // as IOException.
        val response = service.oauthTokenAsync(basicAuthToken,"client_credentials","token").execute()
        return response.parse()
    }

}
