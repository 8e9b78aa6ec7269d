package com.calberio.repository.core.api

import com.calberio.repository.core.data.ticket.TicketCountResponse
import com.calberio.repository.core.data.ticket.TicketRequest
import com.calberio.repository.core.data.ticket.TicketValidationResponse

import retrofit2.http.Body
import retrofit2.http.POST

/** The ticketing web service (BaseUrlString.MTicket): a user's tickets and their validations. */
internal interface TicketService {

    /** The user's tickets: how many, the ongoing subscriptions and the tickets with transfers left. */
    @POST("tickets/count")
    suspend fun getTickets(@Body request: TicketRequest): TicketCountResponse

    /** The user's latest validations, with the contracts (tickets) each used. */
    @POST("validations/latest")
    suspend fun getLatestValidations(@Body request: TicketRequest): TicketValidationResponse
}
