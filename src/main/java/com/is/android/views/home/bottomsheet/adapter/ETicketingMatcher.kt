/*
 * Predicate that is true only for HomeItem.Ticket items.
 */
package com.`is`.android.views.home.bottomsheet.adapter

internal object ETicketingMatcher : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem): Boolean = item is HomeItem.Ticket
}
