/*
 * Renders one Step as a timeline row. All view lookups run once at construction, and bindItem then
 * fills the header, exit direction, title, mobility facilities, subtitle, duration and
 * intermediate-steps panel from the step, hiding the parts that have nothing to show. Holders are
 * recycled, so most checks set visibility, text, margins or listeners on both branches rather than
 * only when a value is present. Whether the intermediate-steps panel is expanded is kept in the
 * shared TimelineStates under the adapter position. That stored value is read on each bind and
 * toggled from the label's click handler, which may also scroll an enclosing
 * GuidingStepCardScrollView.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.basic

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.guiding.steps.view.GuidingStepCardScrollView
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops

open class TimelineBasicStepViewHolder : TimelineBaseStepDecoratableViewHolder {
    /**
     * Read from Contents once, when the holder is constructed; only this class and its subclasses
     * can change it afterwards.
     */
    var isTripPlannerViaNavigo = Contents.get().network.isTripPlannerViaNavigo
        protected set

    // region UI
    private val stepRootLayout: ViewGroup = itemView.findViewById(R.id.layout_timeline_step_root)
    protected val stepFrameLayout: FrameLayout = itemView.findViewById(R.id.layout_timeline_step_item)
    protected val stepTitle: TextView = itemView.findViewById(R.id.step_title)
    private val stepMobilityFacilities: TextView = itemView.findViewById(R.id.step_mobility_facilities)
    protected val stepSubtitle: TextView = itemView.findViewById(R.id.step_subtitle)

    protected val timelineStepStopsAndDurationLayout: LinearLayout = itemView.findViewById(R.id.timelineStepStopsAndDurationLayout)

    private val stepIntermediateStepsLabelLayout: ViewGroup = itemView.findViewById(R.id.step_intermediate_steps_label_layout)
    private val stepIntermediateStepsLabelArrow: ImageView = itemView.findViewById(R.id.step_intermediate_steps_label_arrow)
    private val stepIntermediateStepsLabelText: TextView = itemView.findViewById(R.id.step_intermediate_steps_label_text)

    private val stepDuration: TextView = itemView.findViewById(R.id.step_duration)

    // Header
    protected val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    /**
     * Bottom margin as inflated, saved before displayExitDirection can zero it. This lets a
     * recycled holder restore it; for example, a margin of 8 is set to 0 for a step with an exit
     * point and set back to 8 for the next step without one.
     */
    private val headerTitleBottomMargin: Int = (stepHeaderTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    protected val stepOverflow: View = itemView.findViewById(R.id.step_overflow)
    private val exitDirectionLayout: LinearLayout = itemView.findViewById(R.id.exit_direction_layout)
    private val exitDirectionIcon: ImageView = itemView.findViewById(R.id.exit_direction_icon)
    private val exitDirectionText: TextView = itemView.findViewById(R.id.exit_direction_text)

    protected val stepIntermediateStepsLayout: TimelineIntermediateStepsLayoutStops = itemView.findViewById(R.id.step_intermediate_steps_layout)
    // endregion

    // region VH
    constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_step_view, parent, false)
    )

    /**
     * A subclass may pass a different inflated view, but it must contain every id looked up above.
     * Each field is declared non-null and is assigned during construction.
     */
    constructor(view: View) : super(view)

    /**
     * The header title is the view reported as the vertical anchor for the departure point.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle
    // endregion

    // region Populate
    fun bindItem(step: Step, timelineStates: TimelineStates, timelineListener: RoadmapV2TimelineListener?) {
        // Position at bind time, used to read the panel state; the click handler below reads
        // adapterPosition again when the click happens.
        val position = adapterPosition
        val context = itemView.context

        stepHeaderTitle.text = TimelineViewHolderHelper.formatHeaderTitle(step)
        // The spoken description wraps the formatted header text in the start_to string resource.
        stepHeaderTitle.contentDescription = context.resources.getString(R.string.start_to, stepHeaderTitle.text)

        displayExitDirection(context, step)
        // A walking step that follows another mode hides its header; any other step shows it.
        if (step.previousMode != null && step.mode == Modes.WALK) {
            stepHeaderTitle.visibility = View.GONE
        } else {
            stepHeaderTitle.visibility = View.VISIBLE
        }

        stepTitle.text = step.timelineTitle
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepTitle)

        // When accessibility details should not be shown, the text is set to null so the following
        // helper call sees an empty view.
        stepMobilityFacilities.text = if (step.shouldDisplayAccessibilies()) step.timelineMobilityFacilities else null
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepMobilityFacilities)

        stepSubtitle.text = TimelineViewHolderHelper.formatSubtitle(step.timelineSubtitle)
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepSubtitle)

        // Zero or negative durations drop the divider and clear the duration text.
        if (step.timelineDurationInSec <= 0) {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            stepDuration.text = null
        } else {
            // A positive duration, for example 300 seconds, shows a divider between the stops
            // block and the formatted duration.
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            stepDuration.text = TimelineViewHolderHelper.formatDuration(step.timelineDurationInSec, context.resources)
        }

        val intermediateStepsLabel = step.timelineIntermediateStepsLabel
        // TextUtils.isEmpty treats both null and an empty label as nothing to show.
        if (TextUtils.isEmpty(intermediateStepsLabel)) {
            stepIntermediateStepsLabelLayout.visibility = View.GONE
        } else {
            stepIntermediateStepsLabelLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelText.text = intermediateStepsLabel
            // Screen readers get the label followed by a walking string for walk steps, or a
            // before-arrival string for every other mode.
            if (step.mode == Modes.WALK) {
                stepIntermediateStepsLabelText.contentDescription = "$intermediateStepsLabel ${context.resources.getString(R.string.walking)}"
            } else {
                stepIntermediateStepsLabelText.contentDescription = "$intermediateStepsLabel ${context.resources.getString(R.string.before_arrival)}"
            }
        }

        if (!step.hasTimelineIntermediateSteps()) {
            stepIntermediateStepsLayout.visibility = View.GONE
            stepIntermediateStepsLabelArrow.visibility = View.GONE
            // Clears any toggle handler left from an earlier step bound to this recycled holder,
            // so tapping the label does nothing.
            stepIntermediateStepsLabelLayout.setOnClickListener(null)
        } else {
            stepIntermediateStepsLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelArrow.visibility = View.VISIBLE

            // Handle opened / closed animation
            val isIntermediateStepsOpen = timelineStates.getStateBoolean(position, "intermediate_steps_expanded", false)

            // Gives the layout the stored expanded flag and the arrow, so the panel is drawn in
            // the state saved for this position.
            stepIntermediateStepsLayout.populateView(step = step, intermediateStepsExpanded = isIntermediateStepsOpen, stepIntermediateStepsLabelArrow = stepIntermediateStepsLabelArrow)

            stepIntermediateStepsLabelLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The toggle reports a new scroll offset. The scroll view is found three
                    // parents above the root layout; if the row is not hosted there, the safe cast
                    // gives null and nothing scrolls. post runs smoothScrollTo in a later message
                    // instead of during the click.
                    stepIntermediateStepsLayout.toggleIntermediateStepsPanel { newScrollY ->
                        (stepRootLayout.parent?.parent?.parent as? GuidingStepCardScrollView)?.let { scrollView ->
                            scrollView.post { scrollView.smoothScrollTo(0, newScrollY) }
                        }
                    }
                    // Uses the same key as the read at bind time, so what is stored here is what
                    // the next bind of this position reads back.
                    timelineStates.toggleStateBoolean(adapterPosition, "intermediate_steps_expanded", isIntermediateStepsOpen)
                }
            })
        }

        // stepOverflow is typed as View, so the map icon is set only when the layout supplies an
        // ImageView there.
        if (stepOverflow is ImageView) {
            stepOverflow.setImageResource(R.drawable.ic_roadmap_map)
        }
        stepOverflow.contentDescription = context.resources.getString(R.string.show_step)
        // A new listener is created on each bind, holding the current step and the possibly null
        // timeline listener.
        stepOverflow.setOnClickListener(TimelineBasicStepOverflowClickListener(timelineListener, step))

    }

    /**
     * Shows or hides the exit-direction row and adjusts the header title's bottom margin to match,
     * so the row sits directly under the title when present.
     */
    private fun displayExitDirection(context: Context, step: Step) {
        val exitPoint = step.exitPoint
        if (exitPoint != null) {
            exitDirectionLayout.visibility = View.VISIBLE
            exitDirectionText.text = exitPoint.getNameOrDefault(context)
            // getIdentifier returns 0 when no drawable has that name, so a non-positive id falls
            // back to the exit point's default icon name.
            var iconRes = context.resources.getIdentifier(exitPoint.iconCodeNameOrDefault, "drawable", context.packageName)
            if (iconRes <= 0) {
                iconRes = context.resources.getIdentifier(exitPoint.defaultIconCodeName, "drawable", context.packageName)
            }
            exitDirectionIcon.setImageResource(iconRes)
            // remove the bottom margin of the header title
            val layoutParams = stepHeaderTitle.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0)
            stepHeaderTitle.layoutParams = layoutParams
        } else {
            // Without an exit point, the margin saved at construction is put back, undoing a zero
            // left by an earlier bind of this recycled holder.
            exitDirectionLayout.visibility = View.GONE
            (stepHeaderTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, headerTitleBottomMargin)
                stepHeaderTitle.layoutParams = layoutParams
            }
        }
    }

    /**
     * Point positions come from the helper, measured against itemView and the intermediate-steps
     * layout.
     */
    override fun getIntermediatesPointsY(): IntArray = TimelineViewHolderHelper.getIntermediatesPointsY(itemView, stepIntermediateStepsLayout)

    /**
     * Visibility values per intermediate point also come from the helper, which may return null.
     */
    override fun getIntermediatesPointsYVisibility(): FloatArray? = TimelineViewHolderHelper.getIntermediatesPointsYVisibility(itemView, stepIntermediateStepsLayout)
    // endregion
}
