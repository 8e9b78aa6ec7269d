/*
 * Plain value holder grouping a journeys string with its index and type.
 */
package com.calberio.repository.journey.data.model

data class RoadmapJourneyItem(
    val journeys: String,
    val journeyIndex: Int,
    val journeyType: String
)
