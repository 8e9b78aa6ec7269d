/*
 * Draws a free-floating step on the guiding timeline item layout. It reuses the basic timeline
 * binding with no timeline listener, then restyles the row with a status header, a mode icon and a
 * start or stop guidance button. The button label follows the step's guiding status, and a click
 * hands the whole GuidingStep, not its inner step, to the optional itinerary listener.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.transport.getDrawableCircle
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.guiding.utils.getGuidingStepStatus
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepViewHolder

/**
 * The row is inflated with attachToRoot false because the RecyclerView attaches holder views
 * itself.
 */
open class GuidingFreeFloatingViewHolder(parent: ViewGroup) : TimelineBasicStepViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.guiding_roadmap_v2_timeline_item_step_view, parent, false)
) {
    private val stepTitleIcon: ImageView =
        itemView.findViewById(R.id.step_title_icon)

    fun bindItem(
        step: GuidingStep,
        timelineStates: TimelineStates,
        itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?
    ) {
        super.bindItem(
            step = step.step,
            timelineStates = timelineStates,
            timelineListener = null
        )
        val context = itemView.context

        stepIntermediateStepsLayout.compoundDrawableWidth = 0

        // The overflow view is hidden first and is shown again below only when it is a
        // MaterialButton, so any other kind of overflow view stays hidden.
        stepOverflow.visibility = View.GONE

        stepFrameLayout.background = null

        stepHeaderTitle.apply {
            text = step.step.getGuidingStepStatus(context.resources)
            visibility = View.VISIBLE
        }

        val drawable = getDrawableCircle(modeId = step.mode, context)
        stepTitleIcon.setImageDrawable(drawable)

        val itineraryButton = stepOverflow
        if (itineraryButton != null && itineraryButton is MaterialButton) {
            itineraryButton.visibility = View.VISIBLE
            // Example: PAUSED or OFF_TRACK gives the start guidance label, IN_PROGRESS gives the
            // stop label, and any status not listed falls back to the car guidance start label.
            itineraryButton.text = when (step.guidingStatus) {
                NavigationStatus.STOPPED,
                NavigationStatus.READY,
                NavigationStatus.PAUSED,
                NavigationStatus.OFF_TRACK -> context.getString(R.string.nornetor_start_guidance)
                NavigationStatus.STARTED,
                NavigationStatus.IN_PROGRESS -> context.getString(R.string.nornetor_stop_guidance)
                else -> context.getString(R.string.guidance_car_start)
            }
            itineraryButton.setOnClickListener {
                itineraryClickListener?.onStepActionClicked(step)
            }

        }
    }
}
