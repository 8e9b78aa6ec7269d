package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * Matches the TOD user journey header and TOD user journey items.
 */
internal
object TodUserJourneysFilter : (HomeItem) -> Boolean {
    override
    /**
     * Covers the header too, so a failed load leaves no empty TOD section.
     */
    fun invoke(item: HomeItem): Boolean =
        item is HomeItem.UserJourneyTodHeader || item is HomeItem.UserJourneyTod
}
