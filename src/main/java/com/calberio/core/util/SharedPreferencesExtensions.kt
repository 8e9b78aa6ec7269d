/*
 * Extension functions that store and read auth tokens and a network id in SharedPreferences under
 * the string keys below. Both saveToken overloads and removeToken write synchronously with commit
 * = true, so the values are persisted before the call returns. The retrieve functions return null,
 * or -1 for the network id, when a key is absent.
 */
package com.calberio.core.util

import android.content.SharedPreferences
import androidx.core.content.edit
import com.calberio.core.data.token.model.TokenResponse
import com.calberio.log.Timber
import com.calberio.model.core.data.token.AppToken

const val PUBLIC_TOKEN = "PUBLIC_TOKEN"
const val ACCESS_TOKEN = "ACCESS_TOKEN"
const val REFRESH_TOKEN = "REFRESH_TOKEN"
const val KEY_NETWORK = "KEY_NETWORK"

fun SharedPreferences.retrieveNetworkId(): Int {
    return getInt(KEY_NETWORK, -1)
}

/**
 * Unlike the AppToken overload, this one always writes both the access and refresh keys and never
 * touches PUBLIC_TOKEN.
 */
fun SharedPreferences.saveToken(oauthTokenResponse: TokenResponse) {
    Timber.d("Saving Token preferences...")
    edit(commit = true) {
        putString(ACCESS_TOKEN, oauthTokenResponse.access_token)
        putString(REFRESH_TOKEN, oauthTokenResponse.refresh_token)
    }
}

fun SharedPreferences.saveToken(appToken: AppToken) {
    Timber.d("Saving Token preferences...")
    edit(commit = true) {
        // A public token is written only to PUBLIC_TOKEN, and any stored access or refresh token
        // is left as it was.
        if (appToken.isPublic)
            putString(PUBLIC_TOKEN, appToken.accessToken)
        else {
            putString(ACCESS_TOKEN, appToken.accessToken)
            putString(REFRESH_TOKEN, appToken.refresh_token)
        }
    }
}

fun SharedPreferences.retrieveAccessToken(): String? {
    return getString(ACCESS_TOKEN, null)
}

fun SharedPreferences.retrieveRefreshToken(): String? {
    return getString(REFRESH_TOKEN, null)
}

/**
 * Clears all three token keys in one commit; KEY_NETWORK is kept.
 */
fun SharedPreferences.removeToken() {
    Timber.d("Removing Token preferences...")
    edit(commit = true) {
        remove(PUBLIC_TOKEN)
        remove(ACCESS_TOKEN)
        remove(REFRESH_TOKEN)
    }
}
