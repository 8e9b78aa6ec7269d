package com.`is`.android.data.remote.request

import com.google.gson.annotations.Expose

/**
 * Login with a user name and a password, or through a social provider.
 */
class UserLoginRequest @JvmOverloads constructor(
    @Expose val username: String?,
    @Expose val password: String?,
    @Expose val provider: String? = null
)
