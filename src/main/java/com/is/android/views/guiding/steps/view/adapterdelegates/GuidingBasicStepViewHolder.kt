package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.calberio.core.data.transport.getDrawableCircle
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.utils.getGuidingStepStatus
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepViewHolder

/**
 * A guidance step card: the road map's step row in the guidance layout, headed by what to do on
 * the step (walk, ride, get off...) beside the mode's icon, without the road map's overflow.
 */
open class GuidingBasicStepViewHolder(parent: ViewGroup) : TimelineBasicStepViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.guiding_roadmap_v2_timeline_item_step_view, parent, false)
) {
    private val stepTitleIcon: ImageView = itemView.findViewById(R.id.step_title_icon)

    fun bindItem(step: GuidingStep, timelineStates: TimelineStates) {
        super.bindItem(step.step, timelineStates, null)
        val context = itemView.context
        stepHeaderTitle.text = step.step.getGuidingStepStatus(context.resources)
        stepHeaderTitle.visibility = View.VISIBLE
        stepTitleIcon.setImageDrawable(getDrawableCircle(step.mode, context))
        stepOverflow.visibility = View.GONE
        stepFrameLayout.background = null
    }
}
