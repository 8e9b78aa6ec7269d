/*
 * Fills the expandable stops panel with one view per intermediate stop and drives it through the
 * base class's expand and collapse. populateView must run first. It attaches the arrow, rebuilds
 * the children from the indications when there are any and from the step otherwise, sets the
 * arrow's content description, then applies the expanded flag without animation.
 * toggleIntermediateStepsPanel then animates the panel and its children together.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.`is`.android.R
import com.`is`.android.domain.trip.results.Indication
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.domain.trip.results.step.Step

// Every constructor applies the timeline intermediate steps style attribute
class TimelineIntermediateStepsLayoutStops : StopsExpandableLayout {
    constructor(context: Context) : super(context, null, R.attr.timelineIntermediateStepsStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.timelineIntermediateStepsStyle)

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, R.attr.timelineIntermediateStepsStyle)

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, R.attr.timelineIntermediateStepsStyle, defStyleRes)

    /**
     * Creates the child views; its result may be null or empty, and then no children or
     * description are set.
     */
    private val intermediateStepViewFactory: IntermediateStepViewFactory = IntermediateStepViewFactory()

    fun populateView(step: Step,
                     indications: List<Indication> = emptyList(),
                     intermediateStepsExpanded: Boolean,
                     stepIntermediateStepsLabelArrow: ImageView) {
        setArrowView(stepIntermediateStepsLabelArrow)
        // Old children are removed first so that repeated calls don't stack views.
        removeAllViews()
        val intermediateStepViews: List<View>? = if (indications.isEmpty()) {
            intermediateStepViewFactory.createIntermediateStepsViews(context, this, step)
        } else {
            intermediateStepViewFactory.createIntermediateStepsViews(context, this, indications)
        }

        if (intermediateStepViews != null && !intermediateStepViews.isEmpty()) {
            val sb: StringBuilder = StringBuilder("  ")
            // Only a PTStep adds stop names to the description, and its steps list must be
            // non-null here. For other steps, only the initial blank prefix is passed.
            if (step is PTStep) {
                for (stop in step.steps!!) {
                    sb.append(stop.getName()).append(" ")
                }
            }
            stepIntermediateStepsLabelArrow.setContentDescription(resources.getString(R.string.intermdiate_stops, sb))
            for (intermediateStepView in intermediateStepViews) {
                addView(intermediateStepView)
            }
            requestLayout()
        }
        // Applied even when no views were added, so visibility and the arrow angle always match
        // the flag.
        if (intermediateStepsExpanded) {
            expand(false, false)
        } else {
            collapse(false, false)
        }
    }

    private val toggleIntermediateStepsPanelOnEnd: (Int) -> Unit
        get() = {}

    /**
     * Animated toggle that also staggers the children. onEnd is called on every frame with half
     * the current panel height, not only at the end.
     */
    fun toggleIntermediateStepsPanel(onEnd: (Int) -> Unit = toggleIntermediateStepsPanelOnEnd) {
        toggle(true, true, null, onEnd)
    }
}
