/*
 * Shows one waiting step in the timeline. The constructor inflates the waiting-step row without
 * attaching it to the parent and looks up the header and duration text views once. bindView then
 * fills them from a WaitingStep each time the row is reused.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.waiting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.calberio.core.util.date.CoreFormatTools
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.WaitingStep
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

class TimelineWaitingViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(
            R.layout.roadmap_v2_timeline_item_waiting_step_view,
            parent,
            false
        )
) {

    /**
     * Both views are looked up once per holder, so rebinding a recycled row does not search the
     * view tree again.
     */
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val stepDuration: TextView = itemView.findViewById(R.id.step_duration)

    /**
     * Gives the base class the header title as the view whose position anchors the departure
     * point.
     */
    override fun getDeparturePointYAnchorView(): View? = stepHeaderTitle

    fun bindView(fragment: NavigationFragment, step: WaitingStep) {
        // Set header title
        stepHeaderTitle.visibleOrGone(step.previousMode == Modes.WALK)
        stepHeaderTitle.text = TimelineViewHolderHelper.formatHeaderTitle(step)

        // Set duration
        stepDuration.text = CoreFormatTools.formatDurationToDisplay(step.duration.toLong(), fragment.resources)
    }
}
