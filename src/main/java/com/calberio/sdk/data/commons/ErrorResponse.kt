/*
 * Carries an error status with optional code, message and error strings.
 */
package com.calberio.sdk.data.commons

data class ErrorResponse(
    var status: Int,
    var code: String? = null,
    var message: String? = null,
    var error: String? = null
)
