/*
 * Relays navigation engine lifecycle callbacks to a set of app-level listeners and to an optional
 * feedback manager. Each callback logs first, then notifies the listeners, then the feedback
 * manager. Only start, resume, pause, stop, intermediate-waypoint and arrival events reach the
 * listeners; section and itinerary transitions go only to the feedback manager. Listeners get
 * simplified values, either itinerary ids or a coordinate string, while the feedback manager gets
 * the engine objects. Callbacks that arrive while the set is empty and the manager is null are
 * only logged.
 */
package com.`is`.android.nornetor.domain

import com.calberio.log.Timber
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationManager

class LifecycleListener : NavigationManager.NavigationLifecycleListener {
    /**
     * Being a set, an instance equal to one already present is notified only once per event;
     * mutableSetOf keeps insertion order, so listeners are called in the order they were added.
     */
    internal var listeners: MutableSet<NavigationLifecycleListener> = mutableSetOf()

    /**
     * When null, every callback skips feedback through the safe call.
     */
    internal var feedBackManager: INavigationFeedbackManager? = null

    override fun onNavigationResumed() {
        Timber.d("onNavigationResumed: ")

        listeners.forEach {
            it.onNavigationResumed()
        }

        feedBackManager?.onNavigationResumed()
    }

    override fun onNavigationPaused() {
        Timber.d("onNavigationPaused: ")

        listeners.forEach { it.onNavigationPaused() }
        feedBackManager?.onNavigationPaused()
    }

    override fun onNavigationStopped() {
        Timber.d("onNavigationStopped: ")

        listeners.forEach {
            it.onNavigationStopped()
        }
        feedBackManager?.onNavigationStopped()
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
        Timber.d("onNavigationReachedIntermediateWaypoint: $waypoint ")

        listeners.forEach {
            // The waypoint is flattened to "latitude:longitude"; for example 48.85 and 2.35 give
            // "48.85:2.35".
            it.onNavigationReachedWaypoint(waypoint.latitude.toString() + ":" + waypoint.longitude)
        }
        feedBackManager?.onNavigationReachedIntermediateWaypoint(waypoint)
    }

    override fun onNavigationReachedArrival(
        currentItinerary: Itinerary,
        currentSection: ItinerarySection
    ) {
        Timber.d("onNavigationReachedArrival: $currentItinerary | $currentSection")

        listeners.forEach {
            // Listeners receive only the itinerary id; the section goes only to the feedback
            // manager.
            it.onNavigationReachedDestination(currentItinerary.id)
        }
        feedBackManager?.onNavigationReachedArrival(currentItinerary, currentSection)
    }

    override fun onNavigationReachedEndOfIntermediateSection(
        currentSection: ItinerarySection,
        nextSection: ItinerarySection
    ) {
        Timber.d("onNavigationReachedEndOfIntermediateSection: $currentSection | $nextSection")

        feedBackManager?.onNavigationReachedEndOfIntermediateSection(currentSection, nextSection)
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(
        currentItinerary: Itinerary,
        nextItinerary: Itinerary
    ) {
        Timber.d("onNavigationReachedEndOfIntermediateItinerary: $currentItinerary | $nextItinerary")

        feedBackManager?.onNavigationReachedEndOfIntermediateItinerary(
            currentItinerary,
            nextItinerary
        )
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        Timber.d("onNavigationContinueOnNextSection: $section ")

        feedBackManager?.onNavigationContinueOnNextSection(section)
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        Timber.d("onNavigationContinueOnNextItinerary: $itinerary ")

        feedBackManager?.onNavigationContinueOnNextItinerary(itinerary)
    }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        Timber.d("onNavigationStarted: $itinerary | $section")

        listeners.forEach {
            // Listeners are told before the feedback manager, so they see the start first.
            it.onNavigationStarted(itinerary.id)
        }
        feedBackManager?.onNavigationStarted(itinerary, section)
    }
}
