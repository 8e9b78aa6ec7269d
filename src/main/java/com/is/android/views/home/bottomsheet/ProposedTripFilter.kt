package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * Matches the proposed trip header together with its trip rows.
 */
internal object ProposedTripFilter: (HomeItem) -> Boolean {
    override fun invoke(it: HomeItem) = it is HomeItem.ProposedTripsHeader || it is HomeItem.ProposedTrip
}
