/*
 * Turns a Retrofit Response into a Result: successful bodies become Success, and failures become
 * an Error built from a Gson-parsed ErrorBody, or tagged with a code when parsing fails.
 */
package com.calberio.sdk.result

import com.google.gson.Gson

import java.io.IOException

import retrofit2.Response

fun <T : Any> Response<T>.parse(): Result<T>{
    return if(this.isSuccessful) Result.Success(body()!!)
    else parseError()
}

fun <T : Any> Response<T>.parseError(exception: Exception = IOException()): Result.Error {
    var result: Result.Error
    try {
        result = if (this.errorBody() != null) {
            val p = Gson().fromJson(this.errorBody()!!.string(), ErrorBody::class.java)
                ?: return Result.Error(IOException(this.message()), this.code(), this.message(), "NO_CONTENT")
            // The payload's status takes precedence over the HTTP code.
            return Result.Error(exception, p.status ?: this.code(), p.message, p.code)
        } else {
            Result.Error(IOException(this.message()), this.code(), this.message(), "EMPTY_BODY")
        }
    } catch (e: Throwable) {
        // Any reading or parsing failure, such as malformed JSON, yields EXCEPTION_CATCH.
        result = Result.Error(IOException(this.message()), this.code(), this.message(), "EXCEPTION_CATCH")
    }

    return result
}

/**
 * The JvmName is needed because this function and the extension share a JVM signature.
 */
@JvmName("parseResponseError")
fun <T : Any> parseError(response: Response<T>, exception: Exception = IOException()): Result.Error =
    response.parseError(exception)
