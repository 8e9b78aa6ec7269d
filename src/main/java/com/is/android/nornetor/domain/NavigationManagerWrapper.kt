/*
 * Wraps the shared NavigationManager for bike guidance. The constructor gives one feedback manager
 * to both listener adapters, init and clearListeners add or remove app-side observers, and start
 * attaches the adapters and hands the repository's current itinerary to the manager. Callers read
 * progress converted to BikeNavigationProgress, and background or foreground changes start or stop
 * GuidingService while navigation runs. getItineraryPoints turns the stored itinerary into a dense
 * list of coordinates. start must run before onSentToBackground, which reads the deepLink that
 * start sets.
 */
package com.`is`.android.nornetor.domain

import android.content.Context
import android.location.Location

import com.`is`.android.nornetor.Distances
import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.notification.GuidingService

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.navigation.NavigationManager
import fr.nornetor.core.navigation.NavigationProgress

import java.util.AbstractMap

class NavigationManagerWrapper(
    private val context: Context,
    private val itineraryRepository: ItineraryRepository,
    private val navFeedbackManager: INavigationFeedbackManager
) {


    private val navManager: NavigationManager = NavigationManager.getInstance(context, NornetorSdk.getItineraryClient())
    private val _lifecycleListener = LifecycleListener()
    private val _progressListener = ProgressListener(navManager)

    /**
     * Set only by start. Reading it before start throws UninitializedPropertyAccessException.
     */
    lateinit var deepLink: NavigationDeepLink
    val currentNavigationProgress: BikeNavigationProgress?
        get() = getCurrentNavigationProgress()?.toBikeNavigationProgress()


    init {
        _lifecycleListener.feedBackManager = navFeedbackManager
        _progressListener.feedBackManager = navFeedbackManager

    }

    fun init(
        lifecycleListener: NavigationLifecycleListener,
        progressListener: NavigationProgressListener,
    ) {
        _lifecycleListener.listeners.add(lifecycleListener)
        _progressListener.listeners.add(progressListener)
    }

    fun clearListeners(
        lifecycleListener: NavigationLifecycleListener,
        progressListener: NavigationProgressListener,
    ) {
        _lifecycleListener.listeners.remove(lifecycleListener)
        _progressListener.listeners.remove(progressListener)
    }

    /**
     * The deep link is stored even when there is no current itinerary, and in that case nothing
     * starts. Listeners are attached before startNavigation so the adapters receive the first
     * callbacks.
     */
    fun start(deepLink: NavigationDeepLink) {
        this.deepLink = deepLink
        val itinerary = itineraryRepository.currentItinerary
        itinerary?.let {
            navManager.setLifecycleListener(_lifecycleListener)
            navManager.setProgressListener(_progressListener)
            navManager.startNavigation(it)
        }
    }

    fun onSentToBackground() {
        // The foreground service starts only when there is progress for it to show, not merely
        // because the manager is running.
        if (navManager.isRunning && getCurrentNavigationProgress() != null) {
            GuidingService.startServiceInForeground(context, deepLink)
        }
    }

    fun onBroughtToForeground() {
        if (navManager.isRunning) {
            GuidingService.stopService(context)
        }
    }

    internal fun getCurrentNavigationProgress(): NavigationProgress? {
        return navManager.currentProgress
    }


    /**
     * A missing current section counts as not bike.
     */
    fun isInBikeSection(): Boolean {
        return navManager.isRunning &&
            navManager.currentSection?.isBike == true
    }

    fun resume() = navManager.resumeNavigation()


    /**
     * A null departure or arrival is compared as (0.0, 0.0). The result is true only when
     * navigation runs and both endpoints of the manager's itinerary match.
     */
    fun isInProgress(
        departure: Pair<Double, Double>?,
        arrival: Pair<Double, Double>?
    ): Boolean {

        if (navManager.isRunning) {
            navManager.currentItinerary?.let { itinerary ->
                return itinerary.departure.hasSameLocation(Waypoint("",
                    departure?.first ?: 0.0,
                    departure?.second ?:0.0)) &&
                        itinerary.arrival.hasSameLocation(Waypoint("",
                            arrival?.first ?: 0.0,
                            arrival?.second ?:0.0))
            }
        }
        return false
    }

    fun stop() {
        navManager.stopNavigation()
        // Feedback state is cleared after stopping, so the next start does not reuse stale
        // guidance.
        navFeedbackManager.clear()
    }

    fun getItineraryPoints(): MutableList<Pair<Double, Double>>? {
        return getItineraryInstructions()?.map {
            Pair(it.latitude, it.longitude)
        }?.toMutableList()
    }

    /**
     * Builds the route as departure, then every section's geometry in order, then arrival. It
     * pairs each point with the next and expands each pair through getAllIntermediatesPoints at
     * 25.0. For example, 5 points give 4 pairs. It returns null when the repository has no
     * itinerary, and it reads the repository rather than the running manager.
     */
    private fun getItineraryInstructions(): List<GeoPoint>? {
        val itinerary = itineraryRepository.currentItinerary
        itinerary?.let {
            val resList = mutableListOf<GeoPoint>()
            val realPoints = mutableListOf<GeoPoint>()
            realPoints.add(itinerary.departure.toGeoPoint())
            itinerary.sections.forEach { section ->
                realPoints.addAll(section.geometry)
            }
            realPoints.add(itinerary.arrival.toGeoPoint())
            val map = mutableListOf<Map.Entry<GeoPoint, GeoPoint>>()
            for (i in 0 until realPoints.size - 1) {
                map.add(AbstractMap.SimpleEntry(realPoints[i], realPoints[i + 1]))
            }
            val iterationPoints = mutableListOf<GeoPoint>()
            for (i in map.indices) {
                val entry = map[i]
                iterationPoints.addAll(Distances.getAllIntermediatesPoints(entry.key, entry.value, 25.0))
            }
            resList.addAll(iterationPoints)
            return resList.toList()
        }
        return null
    }


    fun updateLocation(newLocation: Location?) {
        // A null location is dropped and the manager is not updated.
        newLocation?.let {
            navManager.updateLocation(GeoPoint(it.latitude, it.longitude))
        }
    }

    fun clear() {
        navFeedbackManager.clear()
    }


}

/**
 * A progress with no next instruction maps to index -1.
 */
fun NavigationProgress.toBikeNavigationProgress() = BikeNavigationProgress(
    created,
    currentInstruction.index,
    nextInstruction?.index ?: -1,
    previousInstruction.index,
    Pair(snappedLocation.latitude, snappedLocation.longitude),
    speed,
    distanceToArrival,
    timeToArrival
)
