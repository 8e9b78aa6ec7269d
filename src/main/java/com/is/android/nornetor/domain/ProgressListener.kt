/*
 * Adapts NavigationManager callbacks for the app. Each progress update is converted to
 * BikeNavigationProgress for every registered listener and then passed unchanged to the optional
 * feedback manager. Off-track events go through the same steps in the same order.
 */
package com.`is`.android.nornetor.domain

import com.calberio.log.Timber
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager

import fr.nornetor.core.navigation.NavigationManager
import fr.nornetor.core.navigation.NavigationProgress

class ProgressListener(
    private val navManager: NavigationManager
) : NavigationManager.NavigationProgressListener {

    internal var feedBackManager: INavigationFeedbackManager? = null

    internal var listeners: MutableSet<NavigationProgressListener> = mutableSetOf<NavigationProgressListener>()

    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        Timber.d("onNavigationProgressChanged: $navigationProgress ")

        listeners.forEach { listener ->
            listener.onNavigationProgressChanged(navigationProgress.toBikeNavigationProgress())
        }
        feedBackManager?.onNavigationProgressChanged(navigationProgress)
    }

    override fun onNavigationOffTrack() {
        Timber.d("onNavigationOffTrack: ")
        // In a pedestrian section, going off track advances the manager to the next section.
        // Listeners and feedback are still notified afterwards.
        if (navManager.currentSection?.isPedestrian == true) {
            Timber.d("continueOnNextSection: ${navManager.currentItinerary}")
            navManager.continueOnNextSection()
        }
        listeners.forEach { listener ->
            listener.onNavigationOffTrack()
        }
        feedBackManager?.onNavigationOffTrack()
    }

}
