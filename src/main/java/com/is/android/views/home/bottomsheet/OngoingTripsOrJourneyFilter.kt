/*
 * Predicate matching the ongoing-trips header and guiding road-map journey items, treating them as
 * one section.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal object OngoingTripsOrJourneyFilter : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem) =
        item is HomeItem.OngoingTripsItemHeader || item is HomeItem.GuidingRoadMapJourney
}
