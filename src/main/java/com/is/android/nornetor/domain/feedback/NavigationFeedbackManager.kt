/*
 * Fans every feedback event out to a fixed list of channels, so guidance code can talk to one
 * INavigationFeedbackManager whatever channels are set up. Each callback calls the children in
 * list order, on the caller's thread. If one child throws, the children after it miss that event.
 * Besides the list itself, the only state kept here is the mute flag.
 */
package com.`is`.android.nornetor.domain.feedback

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationProgress

/**
 * Tells every one of [managers]; muting mutes them all, and it is available or enabled when one of
 * them is.
 */
class NavigationFeedbackManager(private val managers: List<INavigationFeedbackManager>) : INavigationFeedbackManager {

    /**
     * Starts unmuted and is never read back from the children, so a child muted directly can
     * differ from this flag until the flag is set again.
     */
    override var isMuted: Boolean = false
        set(value) {
            // The flag is stored before forwarding. Setting the same value again still resets
            // every child to it.
            field = value
            managers.forEach { it.isMuted = value }
        }

    /**
     * Computed on each read rather than cached: it is true as soon as one child reports true, and
     * false for an empty list.
     */
    override val isAvailable: Boolean
        get() = managers.any { it.isAvailable }

    /**
     * Follows the same rule as isAvailable: with two children reporting false and true, this is
     * true.
     */
    override val isEnabled: Boolean
        get() = managers.any { it.isEnabled }

    /**
     * With an empty managers list, this and every callback below do nothing.
     */
    override fun clear() = managers.forEach { it.clear() }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) =
        managers.forEach { it.onNavigationStarted(itinerary, section) }

    override fun onNavigationPaused() = managers.forEach { it.onNavigationPaused() }

    override fun onNavigationResumed() = managers.forEach { it.onNavigationResumed() }

    override fun onNavigationStopped() = managers.forEach { it.onNavigationStopped() }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) =
        managers.forEach { it.onNavigationReachedIntermediateWaypoint(waypoint) }

    override fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) =
        managers.forEach { it.onNavigationReachedArrival(currentItinerary, currentSection) }

    override fun onNavigationReachedEndOfIntermediateSection(currentSection: ItinerarySection, nextSection: ItinerarySection) =
        managers.forEach { it.onNavigationReachedEndOfIntermediateSection(currentSection, nextSection) }

    override fun onNavigationReachedEndOfIntermediateItinerary(currentItinerary: Itinerary, nextItinerary: Itinerary) =
        managers.forEach { it.onNavigationReachedEndOfIntermediateItinerary(currentItinerary, nextItinerary) }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) =
        managers.forEach { it.onNavigationContinueOnNextSection(section) }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) =
        managers.forEach { it.onNavigationContinueOnNextItinerary(itinerary) }

    /**
     * Runs for each progress update, so its cost is the sum of every child's handler.
     */
    override fun onNavigationProgressChanged(progress: NavigationProgress) =
        managers.forEach { it.onNavigationProgressChanged(progress) }

    override fun onNavigationOffTrack() = managers.forEach { it.onNavigationOffTrack() }

    override fun onNavigationStartRecalculating() = managers.forEach { it.onNavigationStartRecalculating() }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) =
        managers.forEach { it.onNavigationRecalculationSuccess(itinerary) }

    /**
     * Like each callback here, it returns only after the last child has handled it.
     */
    override fun onNavigationRecalculationFail() = managers.forEach { it.onNavigationRecalculationFail() }
}
