package com.calberio.core.data.token.model

/**
 * expires_in defaults to 0 when not supplied.
 */
data class TokenEntity(

    val access_token: String,

    val refresh_token: String,

    val expires_in: Int = 0,

    val scope: String,

    val token_type: String,

    val is_public: Boolean
)
