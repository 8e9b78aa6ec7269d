package com.`is`.android.views.roadmapv2.map

/**
 * Buttons of the road map's map: the previous and next journeys of the results.
 */
interface RoadMapV2MapListener {
    fun selectPreviousJourney()
    fun selectNextJourney()
}
