package com.`is`.android.data.remote.request

import com.google.gson.annotations.Expose

/**
 * The account of the user at an outside partner (the loyalty provider).
 */
class CreateExternalUserRequest(
    @Expose val login: String?,
    @Expose val password: String?
)
