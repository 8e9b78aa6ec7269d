/*
 * The shape of a JSON error payload; only message is non-nullable.
 */
package com.calberio.sdk.result

data class ErrorBody(val status: Int? = null, val code: String? = null, val message: String, var error: String? = null)
