package com.calberio.sdk.result

import retrofit2.Response
import java.io.IOException

/**
 * Outcome of a call: Success carries the data, Error the exception with what the server said (HTTP
 * status in code, the error body's code in errorCode, the raw error body in body).
 */
sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(
        val exception: Throwable,
        val code: Int? = null,
        val message: String? = null,
        val errorCode: String? = null,
        val body: String? = null
    ) : Result<Nothing>() {

        /** An unsuccessful response: its status, message and error body. */
        constructor(response: Response<*>) : this(
            IOException("HTTP ${response.code()} ${response.message()}"),
            response.code(),
            response.message(),
            null,
            response.errorBody()?.string()
        )

        /** The message to show: the server's, else the exception's. */
        val localizedMessage: String?
            get() = message?.takeIf { it.isNotBlank() } ?: exception.localizedMessage
    }

    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Error -> "Error[exception=$exception, code=$code, message=$message]"
    }
}

val Result<*>.succeeded get() = this is Result.Success<*>
