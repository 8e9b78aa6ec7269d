/*
 * Shows a ride sharing check-in or check-out step as a timeline row whose only bound content is
 * the header title. The holder inflates its own layout into the parent, and bindItem picks the
 * title string from the step's mode.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.RideSharingCheckInAndOutStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder

class TimelineRideSharingInAndOutStepViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_ridesharing_checkinandout_step_view, parent, false)
) {
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)

    /**
     * Gives the decoratable base holder the header title as its vertical anchor for the departure
     * point.
     */
    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }

    fun bindItem(step: RideSharingCheckInAndOutStep) {
        // Only RIDESHARINGCHECKIN gets the check-in text; every other mode falls through to the
        // check-out text.
        val ridesharingText =
            if (step.mode == Modes.RIDESHARINGCHECKIN) itemView.context.resources.getString(R.string.external_ridesharing_check_in)
            else itemView.context.resources.getString(R.string.external_ridesharing_check_out)
        stepHeaderTitle.text = ridesharingText
    }
}
