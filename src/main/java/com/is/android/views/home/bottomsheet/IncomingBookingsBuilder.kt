/*
 * Loads incoming bookings and merges them into the view model's current home items, replacing the
 * incoming trips header and confirmed bookings with the fresh entries. The merged items are
 * regrouped card by card in the order of homePanelOrderItems, and headers are dropped when
 * accessibility is on. The result is published both as card options and as the bottom sheet list.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem.BookingItem
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem.BookingItem.Status.CONFIRMED
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem.IncomingTripsItemHeader

internal class IncomingBookingsBuilder(
    private val model: HomeBottomSheetViewModel,
) : (CoroutineResultBuilder<List<HomeItem>>) -> Unit {
    override fun invoke(builder: CoroutineResultBuilder<List<HomeItem>>) {
        builder.request {
            // Passing false requests incoming bookings here, while the ongoing builder passes true
            // for the same call.
            model.bookingsUseCase.getHomeItemBookings(false)
        }

        builder.success { incomingBookingModels ->
            val items = model.homeItems.toMutableList()
                .apply {
                    /*
                     * Replace the incoming trips header and confirmed bookings with the fresh ones
                     */
                    removeAll { item ->
                        item is IncomingTripsItemHeader || (item is BookingItem && item.status == CONFIRMED)
                    }
                    addAll(incomingBookingModels)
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
            // Both fields receive the same list reference, so the card options and the displayed
            // sheet stay in step.
            model._bottomSheetList.value = filteredList
        }
    }
}
