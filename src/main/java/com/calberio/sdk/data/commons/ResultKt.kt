package com.calberio.sdk.data.commons

import com.google.gson.Gson
import retrofit2.Response

fun <T : Any> Response<T>.parse(): Result<T> {
    return if (this.isSuccessful) {
        // A successful response without a body throws instead of returning an Error.
        val response = this.body() ?: throw NoDataException()
        Result.Success(response)
    } else {
        // The error body is parsed as ErrorResponse JSON; without a body, or with one that is empty
        // or not JSON, the HTTP code fills both status and code.
        errorBody()?.let { resp ->
            val errorResponse = runCatching { Gson().fromJson(resp.string(), ErrorResponse::class.java) }.getOrNull()
                ?: ErrorResponse(status = code(), code = code().toString())
            Result.Error(errorResponse)
        } ?: kotlin.run {
            //We create an errorResponse when there is no errorBody
            Result.Error(ErrorResponse(status = code(), code = code().toString()))
        }
    }
}
