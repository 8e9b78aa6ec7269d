package com.calberio.model.core.data.token

/** API Token */
data class AppToken(
    val accessToken: String,
    val refresh_token: String,
    val expiresIn: Int,
    val scope: String,
    val tokenType: String,
    val isPublic: Boolean
)
