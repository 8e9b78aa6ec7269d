package com.`is`.android.data.user.model

import com.google.gson.annotations.SerializedName

/**
 * Where the check of the user's identity document stands.
 */
data class UserDocumentStatus(
    @SerializedName("statusKyc") val statusKyc: StatusKyc? = StatusKyc.ANY
)

/**
 * ANY: no document sent yet; then the document is pending, validated or refused.
 */
enum class StatusKyc {
    ANY,
    PENDING,
    VALIDATED,
    REFUSED
}
