package com.`is`.android.views.roadmapv2.timeline.model.footer

import com.`is`.android.domain.trip.FareAvailability
import com.`is`.android.domain.trip.results.JourneyFareInformation
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem

/**
 * Footer row with the journey's price: its fare zone, availability, total cost (in cents) and the
 * tickets it is made of.
 */
class TimelinePriceAdapterItem(
    val farezone: String?,
    val fareAvailability: FareAvailability?,
    val totalCost: Int,
    fareInformations: List<JourneyFareInformation>?
) : TimelineAdapterItem {
    val fareInformations: List<JourneyFareInformation> = fareInformations.orEmpty()
}
