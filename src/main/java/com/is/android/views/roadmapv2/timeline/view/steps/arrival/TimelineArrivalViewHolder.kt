/*
 * View holder for the plain arrival row, which shows one header title built from the last step's
 * arrival hour and destination. It also exposes the arrival label as the vertical anchor that the
 * decoratable base uses to place its departure point.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.arrival

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

class TimelineArrivalViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_arrival, parent, false)) {

    private val stepHeaderLabel: TextView = itemView.findViewById(R.id.step_header_arrival_label)
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)

    override fun getDeparturePointYAnchorView(): View = stepHeaderLabel

    fun bindItem(lastStep: Step) {
        stepHeaderTitle.text = getHeaderTitle(lastStep)
    }

    /**
     * The destination may be absent, and then a null name and city are passed on to the helper.
     */
    private fun getHeaderTitle(step: Step) = TimelineViewHolderHelper.getDepartureInfos(step.arrivalHour, step.to?.name, step.to?.city)
}
