package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * Matches the ongoing-trips header and the guiding road-map journey.
 */
internal object OngoingTripsOrJourneyFilter : (HomeItem) -> Boolean {
    override fun invoke(it: HomeItem) =
        it is HomeItem.OngoingTripsItemHeader || it is HomeItem.GuidingRoadMapJourney
}
