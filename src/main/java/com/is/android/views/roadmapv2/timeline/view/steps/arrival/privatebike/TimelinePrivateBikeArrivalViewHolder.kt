/*
 * Binds the private-bike arrival row: a header title from the last step's arrival hour and
 * destination, plus an optional panel that counts the arrival bike park and its alternatives. When
 * the panel is shown, tapping its detail view asks the timeline listener to let the user pick
 * among those parks. The arrival label serves as the base class's vertical anchor for the
 * departure point.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.privatebike

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.PrivateBikeStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

class TimelinePrivateBikeArrivalViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_private_bike_arrival, parent, false)) {

    companion object {
        const val CHANGE_BIKE_PARK_REQUEST_CODE = 2600
    }

    private val stepHeaderLabel: TextView = itemView.findViewById(R.id.step_header_arrival_label)
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val bikeParkInfoContainer: ConstraintLayout = itemView.findViewById(R.id.layout_arrival_bike_parks)
    private val arrivalBikeParkInfo: TextView = itemView.findViewById(R.id.bike_park_info)
    private val bikeParkDetail: View = itemView.findViewById(R.id.bikeParkDetail)

    override fun getDeparturePointYAnchorView(): View = stepHeaderLabel

    fun bindItem(lastStep: Step, timelineListener: RoadmapV2TimelineListener) {
        stepHeaderTitle.text = getHeaderTitle(lastStep)
        // Reset the panel and its click listener first because holders are recycled. Without this,
        // a row reused for a step with no alternatives would keep the previous step's count and
        // tap action.
        bikeParkInfoContainer.visibility = View.GONE
        bikeParkDetail.setOnClickListener(null)
        if (lastStep is PrivateBikeStep) {
            if (lastStep.arrivalBikePark != null && lastStep.arrivalBikePark.alternatives != null && !lastStep.arrivalBikePark.alternatives.isEmpty()) {
                bikeParkInfoContainer.visibility = View.VISIBLE
                // the arrival bike park itself plus its alternatives
                val count = lastStep.arrivalBikePark.alternatives.size + 1
                val quantityString = itemView.context.resources
                        .getQuantityString(R.plurals.arrival_bike_parks_count, count, count)
                arrivalBikeParkInfo.text = Html.fromHtml(quantityString)
                bikeParkDetail.setOnClickListener { timelineListener.pickBikeParkAlternatives(lastStep) }
            }
        }
    }

    private fun getHeaderTitle(step: Step) = TimelineViewHolderHelper.getDepartureInfos(step.arrivalHour, step.to?.name, step.to?.city)
}
