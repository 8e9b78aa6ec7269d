/*
 * Gson model of a token endpoint reply. Every field may be absent, so an error reply can carry
 * only error and error_description. A missing expires_in reads as 0.
 */
package com.calberio.core.data.token.model

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token")
    val access_token: String? = null,

    @SerializedName("refresh_token")
    val refresh_token: String? = null,

    @SerializedName("expires_in")
    val expires_in: Int = 0,

    @SerializedName("error")
    val error: String? = null,

    @SerializedName("error_description")
    val error_description: String? = null,

    @SerializedName("scope")
    val scope: String? = null,

    @SerializedName("token_type")
    val token_type: String? = null,
)
