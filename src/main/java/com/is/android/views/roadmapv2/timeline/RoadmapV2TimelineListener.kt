/*
 * Declares the user actions that an implementer of this interface must handle: scrolling the
 * timeline, changing stands or bike parks, avoiding disruptions, editing the trip, evicting stops
 * or lines, showing departures, elevators or a step on the map, sending feedback and creating a
 * user journey.
 */
package com.`is`.android.views.roadmapv2.timeline

import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.Stop
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.domain.trip.results.step.PrivateBikeStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandInterface

interface RoadmapV2TimelineListener {

    fun scrollTimelineToSeeAdapterPos(adapterPos: Int)

    /**
     * newRoute defaults to false, so callers may pass only the stand.
     */
    fun changeStand(timelineStandInterface: TimelineStandInterface, newRoute: Boolean = false)
    fun avoidDisruption()
    fun editTrip()
    fun evictPoint(stop: Stop)
    fun evictLine(line: Line)
    fun pickStandAlternatives(currentStand: TimelineStandInterface)
    fun pickBikeParkAlternatives(currentBikeStep: PrivateBikeStep)

    // Ridesharing
    fun redirectToCreateAd()

    fun showElevatorsDetail()
    /**
     * Takes a stop point object, while the overload below takes a raw stop area id, name,
     * coordinates and a target stop area instead; every argument may be null.
     */
    fun showNextDepartures(line: Line?, stopPoint: StopPoint?, direction: String?)
    fun showNextDepartures(line: Line?, departureStopAreaId : String?, departureStopAreaName : String?, departureStopAreaLat: Double?, departureStopAreaLon: Double?, toStopAreaId: String?, toStopAreaName: String?)
    fun sendFeedback()
    fun seeStepOnMap(step: Step?)
    fun createUserJourney()
}
