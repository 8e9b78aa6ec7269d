package com.calberio.core.domain

import com.calberio.model.core.data.ticket.ActiveTicket
import com.calberio.sdk.result.Result

/**
 * The user's tickets, bound for the e-ticketing features; those modules are not in this build.
 */
open class GetTicketsUseCase {

    /** The tickets in use; without an e-ticketing module there is none to ask, an error. */
    open suspend fun getInUseTickets(): Result<List<ActiveTicket>> =
        Result.Error(UnsupportedOperationException("no e-ticketing module in this build"))
}
