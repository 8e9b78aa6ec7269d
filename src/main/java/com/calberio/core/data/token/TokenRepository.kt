/*
 * Keeps one access/refresh token pair in two stores, SharedPreferences and a local data source,
 * and gets new tokens from a remote source. registerToken writes to both stores, while
 * currentToken reads preferences first and uses the local store only as a fallback. refreshToken
 * needs a refresh token that is already stored. refreshToken and appTokenSync both store the
 * fetched token before returning it. A remote Result.Error becomes null for callers.
 */
package com.calberio.core.data.token

import android.content.SharedPreferences

import com.calberio.core.data.token.model.toEntity
import com.calberio.core.data.token.model.toUserToken
import com.calberio.core.util.removeToken
import com.calberio.core.util.retrieveAccessToken
import com.calberio.core.util.retrieveRefreshToken
import com.calberio.core.util.saveToken
import com.calberio.log.Timber
import com.calberio.model.core.data.token.AppToken
import com.calberio.sdk.result.Result

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class TokenRepository(
    open val basicAuthToken: String,
    open val remote: TokenRemoteDataSource,
    open val local: TokenLocalDataSource,
    open val shared: SharedPreferences,
) {
    /**
     * The local store is written before preferences. Because currentToken reads preferences first,
     * the preference copy is the one callers normally see.
     */
    open fun registerToken(token: AppToken) {
        local.registerToken(token.toEntity())
        shared.saveToken(token)
    }

    /**
     * Runs on the IO dispatcher and clears preferences first. The returned Result comes from
     * local.clearToken.
     */
    open suspend fun clearToken(): Result<Unit> = withContext(Dispatchers.IO) {
        shared.removeToken()
        local.clearToken()
    }

    @Throws(IOException::class)
    fun refreshToken(): AppToken? = remoteRefreshToken().let { if (it is Result.Success) {it.data} else null }

    @Throws(IOException::class)
    private fun remoteRefreshToken(): Result<AppToken> {
        // A missing stored token and a missing refresh token both give an empty key, so no remote
        // call is made.
        val refreshKey = currentToken()?.refresh_token ?: ""
        if (refreshKey.isEmpty()) return Result.Error(Exception())
        return when (val result = remote.refreshToken(basicAuthToken, refreshKey)) {
            is Result.Success -> result.data.toUserToken(false).let {
                registerToken(it)
                Result.Success(it)
            }
            is Result.Error -> Result.Error(Exception())
        }
    }

    @Throws(IOException::class)
    open fun appTokenSync(): AppToken? {
        val result = remotePublicToken(basicAuthToken)
        if (result is Result.Success) {
            registerToken(result.data)
            return result.data
        }
        return null
    }

    @Throws(IOException::class)
    private fun remotePublicToken(basicAuthToken: String): Result<AppToken> {
        return when (val result = remote.appToken(basicAuthToken)) {
            is Result.Success -> {
                // A token fetched with basic auth is marked public. It is not stored here;
                // appTokenSync stores it.
                Result.Success(result.data.toUserToken(true))
            }
            is Result.Error -> Result.Error(Exception())
        }
    }

    open fun currentToken(): AppToken? {
        return retrieveCurrentToken()
    }

    private fun retrieveCurrentToken(): AppToken? {
        val prefsToken = shared.retrieveAccessToken()
        val prefsRefreshToken = shared.retrieveRefreshToken()
        // Only the access token decides which store is used. A missing refresh token becomes an
        // empty string.
        if (prefsToken != null) {
            Timber.d("Fetch token from pref")
            Timber.d("Fetch token refresh")
            // Tokens kept in preferences carry no metadata, so fixed values are used
            return AppToken(prefsToken, prefsRefreshToken ?: "", 3600, "local", "Bearer", false)
        }
        // Reached only when preferences hold no access token. A Result.Error from the local store
        // gives null.
        val local = local.fetchToken()
        return when (local) {
            is Result.Success -> local.data.toUserToken()
            is Result.Error -> null
        }
    }
}
