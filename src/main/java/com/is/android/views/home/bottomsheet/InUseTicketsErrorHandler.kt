/*
 * On a ticket load failure, posts a home-tab bottom bar notification and republishes the home
 * cards without ticket headers or ticket items.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.result.Event
import com.calberio.sdk.result.Result
import com.`is`.android.R
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal fun HomeBottomSheetViewModel.handleTicketsError(error: Result.Error) {
    _bottomBarNotification.value =
        Event(Pair(R.id.navigation_home, 0))
    val list = homeItems.toMutableList()
    list.removeAll { it is HomeItem.TicketHeader || it is HomeItem.Ticket }
    // Each panel entry is resolved against the pruned list by filterHomeItemForHomeCard.
    val homeCardsItem =
        homePanelOrderItems.flatMap { filterHomeItemForHomeCard(it, list) }.toMutableList()
    if (accessibilityHelper.isAccessibilityOn()) {
        homeCardsItem.removeAll { it is HomeItem.Header }
    }
    // cardOptions and the published list share one mutable list instance.
    cardOptions = homeCardsItem
    _bottomSheetList.value = homeCardsItem
}
