/*
 * Draws a car step by first running the shared extended-info binding and then deciding whether to
 * offer an external guidance action. The action appears only when the current network lists the
 * step's mode among its external guidance modes. A click passes the step back through the optional
 * itinerary listener.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

class GuidingCarStepViewHolder(
    parent: ViewGroup
) : GuidingExtendedInfoStepViewHolder(parent) {

    fun bindItem(
        step: GuidingStep.ExtendedInfo.Car,
        timelineStates: TimelineStates,
        itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
        appNetworkManager: AppNetworkManager
    ) {
        super.bindItem(
            step = step,
            timelineStates = timelineStates,
        )
        // the guidance button is shown only for modes with external guidance
        val context = itemView.context
        val carModesForGuidance = appNetworkManager.network.externalGuidanceModes
        // Example: if externalGuidanceModes holds the step's mode, the button is shown; for any
        // other mode this block leaves the overflow view untouched.
        val displayGuidingButton = carModesForGuidance.contains(step.mode)

        val itineraryButton = stepOverflow
        if (itineraryButton != null && itineraryButton is MaterialButton && displayGuidingButton) {
            itineraryButton.visibility = View.VISIBLE
            itineraryButton.text = context.getString(R.string.guidance_car_start)
            itineraryButton.setOnClickListener {
                itineraryClickListener?.onStepActionClicked(step)
            }
        }
        // These lines run after super.bindItem has just filled both views, so whatever the parent
        // wrote there stays hidden on a car row.
        extendedInfoPercent.visibility = View.GONE
        extendedInfoText.visibility = View.GONE
    }

    override fun extendedInfoTextContent(): String {
        return ""
    }
}
