/*
 * Holds the user and device identifiers for a ticket request. No serialized names are declared
 * here.
 */
package com.calberio.repository.core.data.ticket

internal data class TicketRequest(
    val userId: Int,
    val deviceId: String,
    val userAgent: String
)
