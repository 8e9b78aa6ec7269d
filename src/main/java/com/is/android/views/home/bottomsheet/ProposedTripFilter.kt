/*
 * Predicate that matches proposed-trips header and proposed-trip rows among bottom sheet home
 * items.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal object ProposedTripFilter: (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem) = item is HomeItem.ProposedTripsHeader || item is HomeItem.ProposedTrip
}
