/*
 * Draws a walking step by building on the basic guiding step row. The base bind runs first with
 * the timeline states. After that, an itinerary action button is added when the network lists the
 * step's mode as an external guidance mode. The subtitle is then set from the destination stop's
 * name.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.View
import android.view.ViewGroup

import com.google.android.material.button.MaterialButton
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

open class GuidingWalkStepViewHolder(parent: ViewGroup) : GuidingBasicStepViewHolder(parent) {

    fun bindItem(
        step: GuidingStep.Walk,
        timelineStates: TimelineStates,
        itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
        appNetworkManager: AppNetworkManager,
    ) {
        // Runs the base bind first so the common fields are filled before this subclass changes
        // the button and subtitle.
        super.bindItem(step, timelineStates)
        val context = itemView.context
        // The step's mode must appear in the network's externalGuidanceModes list for the
        // itinerary button to be set up.
        val isGuidingModeAvailable = appNetworkManager.network.externalGuidanceModes.contains(step.mode)
        // Both checks must pass, so a plain View or an unlisted mode leaves this block skipped
        // entirely.
        if (stepOverflow is MaterialButton && isGuidingModeAvailable) {
            with(stepOverflow) {
                visibility = View.VISIBLE
                text = context.getText(R.string.guiding_steps_item_itinerary)
                setOnClickListener {
                    itineraryClickListener?.onStepActionClicked(step)
                }
                setIconResource(R.drawable.ic_exit_to_app_white_24dp)
            }
        }
        // The subtitle shows the formatted display name of the stop the walk leads to, and it is
        // hidden on the next line if it comes out empty.
        stepSubtitle.text = TimelineViewHolderHelper.formatSubtitle(step.toStop.displayName)
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepSubtitle)
    }
}
