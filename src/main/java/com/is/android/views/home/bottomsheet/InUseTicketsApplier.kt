/*
 * Replaces the view model's ticket items with the given list as passed.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal fun HomeBottomSheetViewModel.applyTicketItems(ticketItems: List<HomeItem>) {
    this.ticketItems = ticketItems
}
