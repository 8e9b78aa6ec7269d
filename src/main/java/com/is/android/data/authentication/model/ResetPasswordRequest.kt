/*
 * Immutable request body pairing a password with a token, both non-null.
 */
package com.`is`.android.data.authentication.model

data class ResetPasswordRequest(
val password: String,
val token: String
)
