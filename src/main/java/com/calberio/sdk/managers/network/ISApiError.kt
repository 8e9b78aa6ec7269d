package com.calberio.sdk.managers.network

/**
 * An error reported by the server or the network: HTTP status (or -1/0 without one), error code
 * and message.
 */
data class ISApiError(
    @JvmField val status: Int,
    @JvmField val error: String?,
    @JvmField val message: String?
)
