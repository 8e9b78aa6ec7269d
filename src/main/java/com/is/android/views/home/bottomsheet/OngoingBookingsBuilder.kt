/*
 * Loads ongoing bookings and strips every ongoing booking from the view model's home items. The
 * remaining items are regrouped card by card in the order of homePanelOrderItems, with headers
 * hidden when accessibility is on, and then published as card options and as the bottom sheet
 * list. The fetched ongoing items are handed separately to updateOngoingTrips.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem.BookingItem
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem.BookingItem.Status.ONGOING

internal class OngoingBookingsBuilder(
    private val model: HomeBottomSheetViewModel,
) : (CoroutineResultBuilder<List<HomeItem>>) -> Unit {
    override fun invoke(builder: CoroutineResultBuilder<List<HomeItem>>) {
        builder.request {
            model.bookingsUseCase.getHomeItemBookings(true)
        }

        // Unlike the incoming builder, the fresh items are not added back into the home items
        // here; they go only to updateOngoingTrips.
        builder.success { ongoingHomeItems ->
            val items = model.homeItems.toMutableList()
                .apply {
                    /*
                     * Remove all ongoing bookings
                     */
                    removeAll { item ->
                        item is BookingItem && item.status == ONGOING
                    }
                }

            val filteredList = mutableListOf<HomeItem>().apply {
                model.homePanelOrderItems.forEach { homeCard ->
                    addAll(model.filterHomeItemForHomeCard(homeCard, items))
                }
            }.let {
                val ampEnabled = model.accessibilityHelper.isAccessibilityOn()
                if (ampEnabled) {
                    it.filter { homeItem ->
                        homeItem !is HomeItem.Header
                    }
                } else {
                    it
                }
            }

            model.cardOptions = filteredList
            model._bottomSheetList.value = filteredList
            // A mutable copy is passed, so changes the view model makes to it do not touch the
            // fetched list.
            model.updateOngoingTrips(ongoingHomeItems.toMutableList())
        }
    }
}
