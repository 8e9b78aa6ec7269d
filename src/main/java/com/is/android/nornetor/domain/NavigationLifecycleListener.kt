package com.`is`.android.nornetor.domain

/**
 * What a screen hears of the guidance's life.
 */
interface NavigationLifecycleListener {
    fun onNavigationStarted(journeyId: String)
    fun onNavigationPaused()
    fun onNavigationResumed()
    fun onNavigationStopped()
    fun onNavigationReachedWaypoint(pointId: String)
    fun onNavigationReachedDestination(journeyId: String)
}
