/*
 * Predicate matching only guiding road-map journey items in a HomeItem list.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

private object GuidingRoadMapJourneyFilter : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem) = item is HomeItem.GuidingRoadMapJourney
}
