/*
 * Wraps SharedPreferences access. Token storage uses the context's default preferences through
 * core extension functions. The set*Preference methods write one value into a preferences object
 * that the caller supplies. saveUserResponse turns a registration response into a TokenResponse
 * and stores it through saveToken. getAccessTokenOrNull reads from, and userDisconnected removes
 * from, the same default preferences.
 */
package com.`is`.android.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.calberio.core.data.token.model.TokenResponse
import com.calberio.core.util.removeToken
import com.calberio.core.util.retrieveAccessToken
import com.calberio.core.util.saveToken
import com.`is`.android.data.remote.response.RegisterUserResponse

object SharedPreferencesHelper {

    fun userDisconnected(context: Context) {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        sp.removeToken()
    }

    fun saveToken(context: Context, oauthTokenResponse: TokenResponse) {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        sp.saveToken(oauthTokenResponse)
    }

    /**
     * If the preferences object or the key is null, the call silently does nothing.
     */
    fun setBooleanPreference(preferences: SharedPreferences?, id: String?, value: Boolean) {
        if (preferences != null && id != null) {
            preferences.edit().apply {
                putBoolean(id, value)
                // apply() updates memory at once and writes to disk in the background. A read
                // straight after sees the value, but no write error is reported.
                apply()
            }
        }
    }

    fun setFloatPreference(preferences: SharedPreferences?, id: String?, value: Float) {
        if (preferences != null && id != null) {
            preferences.edit().apply {
                putFloat(id, value)
                apply()
            }
        }
    }

    fun setStringPreference(preferences: SharedPreferences?, id: String?, value: String) {
        if (preferences != null && id != null) {
            preferences.edit().apply {
                putString(id, value)
                apply()
            }
        }
    }

    fun getAccessTokenOrNull(context: Context) : String? {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        return sp.retrieveAccessToken()
    }

    /**
     * Only the access token and the refresh token from the registration response are stored.
     */
    fun saveUserResponse(context: Context, registerResponse: RegisterUserResponse) {
        SharedPreferencesHelper.saveToken(
            context,
            TokenResponse(
                registerResponse.access_token,
                registerResponse.refresh_token
            )
        )
    }
}
