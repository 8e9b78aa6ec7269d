package com.`is`.android.data.remote.exception

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An error body of the back end: its error name, its code and a message for the user, with what
 * else the error carries as details.
 */
data class ErrorResponse<T>(
    @Expose val error: String? = null,
    @Expose val code: String? = null,
    @Expose @SerializedName(value = "message", alternate = ["error_description"]) val message: String? = null,
    @Expose val details: T? = null
) : Serializable
