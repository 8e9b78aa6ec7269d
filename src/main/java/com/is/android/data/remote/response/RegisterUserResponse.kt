package com.`is`.android.data.remote.response

import com.google.gson.annotations.Expose
import retrofit2.Response

/**
 * The tokens given at login or registration.
 */
data class RegisterUserResponse(
    @Expose val access_token: String? = null,
    @Expose val refresh_token: String? = null,
    @Expose val expires_in: Long = 0,
    @Expose val token_type: String? = null,
    @Expose val scope: String? = null
) {
    companion object {
        /** The id of the user from the answer's Location header (".../users/{id}"); -1 without one. */
        @JvmStatic
        fun findUserIdFromHeaders(response: Response<RegisterUserResponse>): Long =
            response.headers()["Location"]?.substringAfterLast('/')?.toLongOrNull() ?: -1
    }
}
