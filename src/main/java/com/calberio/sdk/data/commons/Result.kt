/*
 * Outcome of a call: wrapped non-null data or an ErrorResponse.
 */
package com.calberio.sdk.data.commons

sealed class Result<out T> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val error: ErrorResponse) : Result<Nothing>()
}
