/*
 * Sets out one channel of rider feedback during guidance: a mute flag, availability and enabled
 * checks, a clear hook, and one callback for each guidance event. The events cover the guidance's
 * life, waypoints and arrival, moving on to the next section or itinerary, progress, leaving the
 * route and re-routing.
 */
package com.`is`.android.nornetor.domain.feedback

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationProgress

/**
 * A way of telling the rider about the guidance (voice, notification …).
 */
interface INavigationFeedbackManager {
    /**
     * Writable, unlike the two checks below, so one mute state can be pushed down to a channel
     * from outside.
     */
    var isMuted: Boolean
    val isAvailable: Boolean
    val isEnabled: Boolean
    fun clear()
    fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection)
    fun onNavigationPaused()
    fun onNavigationResumed()
    fun onNavigationStopped()
    fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint)
    fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection)
    /**
     * Receives both the section just finished and the one that follows it.
     */
    fun onNavigationReachedEndOfIntermediateSection(currentSection: ItinerarySection, nextSection: ItinerarySection)
    fun onNavigationReachedEndOfIntermediateItinerary(currentItinerary: Itinerary, nextItinerary: Itinerary)
    fun onNavigationContinueOnNextSection(section: ItinerarySection)
    fun onNavigationContinueOnNextItinerary(itinerary: Itinerary)
    fun onNavigationProgressChanged(progress: NavigationProgress)
    fun onNavigationOffTrack()
    /**
     * Marks the start of re-routing. Its result comes through onNavigationRecalculationSuccess,
     * which carries the new itinerary, or through onNavigationRecalculationFail, which carries
     * none.
     */
    fun onNavigationStartRecalculating()
    fun onNavigationRecalculationSuccess(itinerary: Itinerary)
    fun onNavigationRecalculationFail()
}
