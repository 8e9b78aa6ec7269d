package com.`is`.android.data.remote.response

import com.google.gson.annotations.Expose

/**
 * The tokens given at login or registration.
 */
data class RegisterUserResponse(
    @Expose val access_token: String? = null,
    @Expose val refresh_token: String? = null,
    @Expose val expires_in: Long = 0,
    @Expose val token_type: String? = null,
    @Expose val scope: String? = null
)
