/*
 * Draws a waiting row in the guiding timeline. The constructor inflates the waiting layout, and
 * bindView writes the step's wait time into the duration text. The header title is kept as the
 * anchor for the departure point, which the base class uses when drawing the timeline decoration.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.WaitingStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

class GuidingWaitingStepViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.guiding_roadmap_v2_timeline_item_step_waiting_layout, parent, false)
) {
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val infoViewDuration: TextView = itemView.findViewById(R.id.step_info_duration)

    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    /**
     * Only the duration text is written here. The seconds value is passed to
     * TimelineViewHolderHelper.formatDuration along with the resources, so the helper decides how
     * it is shown.
     */
    fun bindView(step: WaitingStep) {
        step.timelineDurationInSec.let { duration ->
            infoViewDuration.text =
                TimelineViewHolderHelper.formatDuration(duration, itemView.context.resources)
        }
    }
}
