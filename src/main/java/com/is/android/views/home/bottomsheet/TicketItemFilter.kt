/*
 * Predicate that matches ticket header and ticket rows among bottom sheet home items.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal object TicketItemFilter: (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem) = item is HomeItem.TicketHeader || item is HomeItem.Ticket
}
