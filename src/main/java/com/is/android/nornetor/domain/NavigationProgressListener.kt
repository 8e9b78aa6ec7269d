package com.`is`.android.nornetor.domain

/**
 * What a screen hears of the rider's progress.
 */
interface NavigationProgressListener {
    fun onNavigationProgressChanged(navigationProgress: BikeNavigationProgress)
    fun onNavigationOffTrack()
}
