/*
 * Plain data holder for an active ticket's id, label and numbervalidated.
 */
package com.calberio.model.core.data.ticket

data class ActiveTicket(
    val id: Int,
    val label: String,
    val numbervalidated: Int
)
