/*
 * Builds the ordered list of timeline rows for a journey: optional header rows, a departure row,
 * every step, an arrival row, then optional footer rows. A predicate in the companion object
 * decides whether each optional row is added. These predicates read the journey, the trip
 * parameters, app parameters, the logged-in user or the context. Steps go into the same list as
 * the rows, so the step type must be a TimelineAdapterItem. A journey with null or empty steps
 * yields an empty list.
 */
package com.`is`.android.views.roadmapv2.timeline.model.factory

import android.content.Context

import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.domain.trip.FareAvailability
import com.`is`.android.domain.trip.TripParameter
import com.`is`.android.domain.trip.results.Journey
import com.`is`.android.domain.trip.results.JourneyType
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineAccessibilityAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineBikeChartAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineCo2AdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelinePartnerAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelinePriceAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.header.TimelineAvoidDisruptionAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.header.TimelineCreateAdAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.header.TimelineElevatorStatusAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.header.TimelineExternalAdAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineArrivalAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineDepartureAdapterItem

class TimelineAdapterItemFactory {

    companion object {
        /**
         * The price row is shown when the fare is available, or, without fare availability, when the total cost is positive.
         */
        private fun mustShowPrice(journey: Journey): Boolean {
            // For example, NO hides the row even when the cost is 12, any other availability shows
            // it even at cost 0, and a null availability with cost 0 hides it.
            return journey.fareAvailability?.let { it != FareAvailability.NO } ?: (journey.totalcost > 0)
        }

        private fun mustShowCO2(journey: Journey): Boolean {
            // co2 is a string, so an empty string hides the row, and ride-sharing journeys never
            // show it.
            return !journey.isJourneyRideSharing && journey.co2.length > 0
        }

        private fun getBikePartnership(journey: Journey): String? {
            // Returns the origin as the step holds it, matched case-insensitively, so "Nornetor" is
            // returned unchanged.
            return journey.steps?.firstOrNull { it.origin.equals("nornetor", true) }?.origin
        }

        private fun mustShowAccessibility(journey: Journey?, tripParameter: TripParameter?): Boolean {
            // All three conditions must hold. A null tripParameter fails the `== true` test, and a
            // null journey gives a null type, so either one gives false.
            return NetworkIds.isStif() && (journey?.journeyType == JourneyType.PUBLIC_TRANSPORT) && tripParameter?.shouldDisplayAccessibilityInfoInJourney() == true
        }

        private fun mustShowAccessibilityBus(journey: Journey): Boolean {
            // True only for public-transport journeys with at least one BUS step; null steps give
            // false.
            return if (journey.journeyType == JourneyType.PUBLIC_TRANSPORT) journey.steps?.firstOrNull { it.mode == Modes.BUS } != null else false
        }

        fun mustShowElevatorsHeaderView(journey: Journey, tripParameter: TripParameter?): Boolean {
            // Also requires a step whose from or to stop reports real-time elevator data. A null
            // from or to counts as having none.
            return Parameters.hasElevatorsCrowdsourcing(ISApp.getAppContext())
                    && mustShowAccessibility(journey, tripParameter)
                    && journey.journeyType == JourneyType.PUBLIC_TRANSPORT
                    && journey.steps?.firstOrNull { it.from?.hasElevatorRealTimeOnStop() == true || it.to?.hasElevatorRealTimeOnStop() == true } != null
        }

        /**
         * The bike chart is displayed when elevationData is not null and it's a bike journey
         */
        private fun mustShowBikeChart(journey: Journey): Boolean {
            return journey.elevationData != null && isBikeJourney(journey)
        }

        /**
         * When the disruption option is active and a path has a critical disruption
         */
        private fun mustShowAvoidDisruption(journey: Journey, hasAvoidDisruptionsOption: Boolean) : Boolean {
            // Severity is compared with the exact string "CRITICAL". A path with null disruptions
            // counts as having none, and null paths give false.
            return hasAvoidDisruptionsOption && journey.paths?.firstOrNull { it.disruptions?.any { disruption -> disruption.level == "CRITICAL" } ?: false} != null
        }

        private fun isBikeJourney(journey: Journey): Boolean {
            // A public-transport journey also counts as a bike journey if any one of its steps
            // uses BIKE or PBIKE mode.
            return journey.journeyType == JourneyType.BIKE_SHARING
                    || journey.journeyType == JourneyType.BIKE
                    || journey.steps?.any { it.mode == Modes.BIKE || it.mode == Modes.PBIKE } == true
        }

        /* Ad of rideSharing */
        fun mustShowExternalAd(journey: Journey, context: Context?): Boolean {
            // A null context gives false, as does a context that has the Route feature.
            return if (journey.isJourneyRideSharing && context != null && !context.hasFeature(Feature.Route)) true else false
        }
        fun mustShowCreateAd() : Boolean {
            // getAdapterItems also requires the journey not to be public transport before adding
            // this row.
            return Parameters.isRidesharingMode(ISApp.getAppContext()) && Contents.get().userManager.userLogged()
        }
    }

    /**
     * This extension is private to the class and keeps each optional row to a single call.
     */
    private fun <T> ArrayList<T>.addIf(condition: Boolean, item: T) {
        if (condition) {
            add(item)
        }
    }

    /**
     * The order of the add calls is the display order. For example, a two-step journey that only
     * shows a price gives five items: departure, step 1, step 2, arrival, price.
     */
    fun getAdapterItems(journey: Journey, tripParameter: TripParameter?, context: Context?, hasAvoidDisruptionsOption : Boolean): List<TimelineAdapterItem> {
        // takeIf returns null for null or empty steps, so the block is skipped and the empty list
        // below is returned.
        journey.steps.takeIf { !it.isNullOrEmpty() }?.let { steps ->
            val items: ArrayList<TimelineAdapterItem> = arrayListOf()

            // header
            items.addIf(mustShowExternalAd(journey, context), TimelineExternalAdAdapterItem(journey))
            items.addIf(mustShowCreateAd() && journey.journeyType != JourneyType.PUBLIC_TRANSPORT, TimelineCreateAdAdapterItem())
            items.addIf(mustShowElevatorsHeaderView(journey, tripParameter), TimelineElevatorStatusAdapterItem())
            items.addIf(mustShowAvoidDisruption(journey, hasAvoidDisruptionsOption), TimelineAvoidDisruptionAdapterItem())

            // other
            items.add(TimelineDepartureAdapterItem())
            steps.forEach {
                items.add(it)
            }
            // steps is non-empty here, so size - 1 is at least 0 and the arrival row receives the
            // last step.
            items.add(TimelineArrivalAdapterItem(steps.getOrNull(steps.size -1)))

            // footer
            items.addIf(mustShowAccessibility(journey, tripParameter), TimelineAccessibilityAdapterItem(mustShowAccessibilityBus(journey)))
            items.addIf(mustShowBikeChart(journey), TimelineBikeChartAdapterItem(journey.elevationData))
            items.addIf(mustShowPrice(journey), TimelinePriceAdapterItem(journey.farezone, journey.fareAvailability, journey.totalcost, journey.fareinformations))
            items.addIf(mustShowCO2(journey), TimelineCo2AdapterItem(journey.co2, journey.carco2))
            // The partners row is added only when the list is non-null and has at least one entry.
            items.addIf(!journey.partners.isNullOrEmpty(), TimelinePartnerAdapterItem(journey.partners))

            return items
        }
        return emptyList()
    }
}
