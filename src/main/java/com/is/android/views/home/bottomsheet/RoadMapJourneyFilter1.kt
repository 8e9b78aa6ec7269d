package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * Matches the saved road map journey header and journey items.
 */
internal
object RoadMapJourneyFilter1 : (HomeItem) -> Boolean {
    override
    /**
     * True for both the header and its items, so removing with this filter leaves no orphaned
     * journey header.
     */
    fun invoke(item: HomeItem): Boolean =
        item is HomeItem.JourneyHeader || item is HomeItem.Journey
}
