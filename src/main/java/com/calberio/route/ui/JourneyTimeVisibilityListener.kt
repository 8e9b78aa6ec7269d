/*
 * Transition callback that hides the arrive-earlier button, the divider and the go-later button,
 * but only when built with visible set to false.
 */
package com.calberio.route.ui

import androidx.transition.Transition
import com.calberio.route.databinding.RouteFragmentBinding
import com.`is`.android.sharedextensions.invisible

internal class JourneyTimeVisibilityListener(
    private val binding: RouteFragmentBinding, private val fragment: RouteFragment, private val visible: Boolean
) : (Transition) -> Unit {
    override fun invoke(transition: Transition) {
        // With visible true the callback does nothing.
        if (!visible) {
            binding.apply {
                arriveEarlierButton.invisible(true)
                updateJourneyTimeDivider.invisible(true)
                goLaterButton.invisible(true)
            }
        }
    }
}
