/*
 * Fills a public transport row of the guiding timeline. It reuses the inherited timeline binding
 * and then adjusts the shared layout depending on whether the step is a departure or an arrival. A
 * departure shows the next-departures block and hides the stop and duration rows. An arrival shows
 * the station to get off at. Both cases then apply the same trims to the end section, overflow and
 * background.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calberio.core.data.transport.getDrawableCircle
import com.`is`.android.R
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.tools.Tools
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport.TimelinePublicTransportStepViewHolder
import com.ncapdevi.fragnav.NavigationFragment

class GuidingPublicTransportStepViewHolder(parent: ViewGroup) :
    TimelinePublicTransportStepViewHolder(parent, R.layout.guiding_roadmap_v2_timeline_item_pt_step_view) {

    /**
     * Mode icon shown beside the step title. It belongs only to this guiding layout, so it is
     * looked up here rather than in the parent holder.
     */
    private val stepTitleIcon = itemView.findViewById<ImageView>(R.id.step_title_icon)

    fun bindItem(
        fragment: NavigationFragment,
        step: GuidingStep.PublicTransport,
        timelineStates: TimelineStates,
        timelineListener: RoadmapV2TimelineListener?
    ) {
        // Runs the inherited timeline binding on the wrapped ptStep first. Every visibility and
        // text set below must come after this call so that it overrides what the parent bind
        // wrote.
        bind(null, fragment, step.ptStep, timelineStates, timelineListener)

        val context = itemView.context

        // Circle drawable for the step's transport mode, resolved with the item view's context.
        val diDrawable = getDrawableCircle(step.mode, context)

        stepTitleIcon.setImageDrawable(diDrawable)

        // Departure is the only subtype matched explicitly. Any other PublicTransport step falls
        // to the arrival-style branch.
        when (step) {
            is GuidingStep.PublicTransport.Departure -> {
                stepHeaderTitle.text = context.getText(R.string.next_departures)
                nextDepartureLayout.visibility = View.VISIBLE

                // True when from is null, when its schedules are null, or when the list has no
                // entries. In that case a placeholder text is added in place of departure times.
                if (step.from?.schedules.isNullOrEmpty()) {
                    nextDepartureLayout.addView(
                        TextView(context)
                            .apply {
                                // Gives the programmatic view a unique id, since ConstraintLayout
                                // resolves children and constraints by id.
                                id = View.generateViewId()
                                layoutParams = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                                )
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                setTypeface(null, Typeface.ITALIC)
                                setTextColor(context.getCompatColor(com.calberio.core.R.color.black))
                                setText(R.string.guiding_departure_empty_schedules)
                            }
                    )
                }

                // A departure row shows only the upcoming departures, so the intermediate stops
                // and the stops and duration summary are hidden.
                stepIntermediateStepsLayout.visibility = View.GONE
                timelineStepStopsAndDurationLayout.visibility = View.GONE
            }

            else -> {
                stepHeaderTitle.text = context.getText(R.string.guiding_step_info_get_off_to_station)
                // The title becomes the name of the last stop, which is the station where the user
                // gets off.
                stepTitle.text = step.lastStop.displayName
                stepSubtitle.visibility = View.GONE
                nextDepartureLayout.visibility = View.GONE

                timelineStepStopsAndDurationLayout.visibility = View.VISIBLE
                // Disruptions are hidden only on this arrival branch. The departure branch leaves
                // them as the parent bind set them.
                timelineDisruptionsLayout.visibility = View.GONE
            }
        }

        endStepLayout.visibility = View.GONE
        // 16dp converted to pixels and truncated by toInt, so a fractional result such as 40.5
        // becomes 40.
        val dp16 = Tools.convertDpToPixel(16f, context).toInt()
        endStepHeaderTitle.setPadding(dp16, 0, dp16, 0)
        stepOverflow.visibility = View.GONE

        // Clears the frame background the parent layout may have set, leaving the guiding row
        // undecorated.
        stepFrameLayout.background = null

        stepHeaderTitle.visibility = View.VISIBLE
    }
}
