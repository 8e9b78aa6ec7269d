package com.calberio.core.domain

import android.content.Context
import android.provider.Settings
import com.calberio.core.util.BaseUrlString
import com.calberio.core.util.createWebService
import com.calberio.model.core.data.ticket.ActiveTicket
import com.calberio.repository.core.api.TicketService
import com.calberio.repository.core.data.ticket.TicketRequest
import com.calberio.sdk.result.Result
import com.`is`.android.Contents
import com.`is`.android.favorites.FavoritesConfigurationProvidingApp
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * The signed-in user's tickets in use, from the ticketing web service: the ongoing subscriptions and
 * the tickets with transfers left, each with the units validated on it lately.
 */
class GetTicketsUseCase : KoinComponent {

    private val service by lazy { createWebService<TicketService>(get(), get<BaseUrlString.MTicket>()) }

    /** An error without a signed-in user, or when the service fails. */
    suspend fun getInUseTickets(): Result<List<ActiveTicket>> = try {
        val user = Contents.get().userManager.user ?: throw IllegalStateException("no user signed in")
        val context = get<Context>()
        val request = TicketRequest(user.id.toInt(), Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
            (context as FavoritesConfigurationProvidingApp).provideUserAgent())
        val tickets = service.getTickets(request)
        val validated = service.getLatestValidations(request).latestValidations.orEmpty().flatMap { it.listOfImpactedContracts.orEmpty() }
        Result.Success((tickets.onGoingSubscriptions + tickets.ticketsWithRemainingTransfers).map { ticket ->
            ActiveTicket(ticket.id, ticket.product.label, validated.filter { it.contractId == ticket.id }.sumOf { it.numberOfUnitsValidated ?: 0 })
        })
    } catch (e: Exception) {
        Result.Error(e)
    }
}
