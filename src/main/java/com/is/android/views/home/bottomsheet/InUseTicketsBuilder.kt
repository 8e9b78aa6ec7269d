/*
 * Sets up a coroutine result builder that loads the in-use tickets through the view model's use
 * case. On success it passes the list to the view model, and on error it logs the wrapped
 * exception.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.calberio.model.core.data.ticket.ActiveTicket

internal class InUseTicketsBuilder(
    private val model: HomeBottomSheetViewModel,
) : (CoroutineResultBuilder<List<ActiveTicket>>) -> Unit {
    override fun invoke(builder: CoroutineResultBuilder<List<ActiveTicket>>) {
        builder.request {
            model.inUseTicketsUseCase.getInUseTickets()
        }

        builder.success { inUseTickets ->
            model.updateInUseTickets(inUseTickets)
        }

        builder.error { throwable ->
            CloudLogger.logException(throwable.exception)
        }
    }
}
