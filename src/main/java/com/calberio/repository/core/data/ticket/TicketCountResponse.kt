/*
 * Gson shape of a ticket summary with two ticket lists. Only numberOfTickets has a default, which
 * is 0. Both lists have none.
 */
package com.calberio.repository.core.data.ticket

import com.google.gson.annotations.SerializedName

internal data class TicketCountResponse(
    @SerializedName("numberOfTickets") val numberOfTickets: Int = 0,
    @SerializedName("onGoingSubscriptions") val onGoingSubscriptions: List<TicketResponse>,
    @SerializedName("ticketsWithRemainingTransfers") val ticketsWithRemainingTransfers: List<TicketResponse>
)
