package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * Matches the saved road map journey header and journey items.
 */
internal
object RoadMapJourneyFilter2 : (HomeItem) -> Boolean {
    override
    /**
     * Same test as RoadMapJourneyFilter1, so both filters remove exactly the same items.
     */
    fun invoke(item: HomeItem): Boolean =
        item is HomeItem.JourneyHeader || item is HomeItem.Journey
}
