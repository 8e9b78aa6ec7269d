/*
 * Runs as a transition callback that, when built with visible set to true, reveals the
 * arrive-earlier button, the divider and the go-later button, each animated with duration 150.
 */
package com.calberio.route.ui

import androidx.transition.Transition
import com.calberio.route.databinding.RouteFragmentBinding
import com.`is`.android.sharedextensions.visible

private class UpdateJourneyTimeContainerVisibilityLambda(
    private val binding: RouteFragmentBinding,
    private val fragment: RouteFragment,
    private val visible: Boolean
) : (Transition) -> Unit {

    override fun invoke(transition: Transition) {
        // When visible is false, the callback changes nothing, so the three views keep their
        // current state.
        if (visible) {
            binding.arriveEarlierButton.visible(animate = true, duration = 150)
            binding.updateJourneyTimeDivider.visible(animate = true, duration = 150)
            binding.goLaterButton.visible(animate = true, duration = 150)
        }
    }

}
