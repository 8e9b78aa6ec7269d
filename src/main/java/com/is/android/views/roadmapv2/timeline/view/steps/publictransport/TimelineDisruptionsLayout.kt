/*
 * Draws the collapsible disruption banner of a timeline step: a header with the first disruption's
 * icon and title, and below it an expandable area holding a list of every disruption. Because the
 * view is reused across list rows, populateView rebuilds the content and restores the expanded
 * flag from TimelineStates, stored under the row's adapter position, without animation. A click
 * flips that stored flag and then animates the area, so the flag and the visible state stay in
 * step as long as both change through this class.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calberio.core.data.view.DisruptionLevelType
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.sharedextensions.displayHtmlText
import com.`is`.android.tools.Tools
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.StopsExpandableLayout

class TimelineDisruptionsLayout : LinearLayout {

    private lateinit var stepDisruptionAlertLabel: TextView
    private lateinit var stepDisruptionAlertArrow: ImageView
    private lateinit var stepDisruptionExpandable: StopsExpandableLayout

    constructor(context: Context) : super(context, null, R.attr.timelineDisruptionsStyle) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.attr.timelineDisruptionsStyle) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, R.attr.timelineDisruptionsStyle) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, R.attr.timelineDisruptionsStyle, defStyleRes) {
        initLayout()
    }

    /**
     * Every constructor calls this, so the three lateinit views are set before populateView can
     * use them.
     */
    private fun initLayout() {
        inflate(context, R.layout.roadmap_v2_timeline_disruptions_layout, this)
        stepDisruptionAlertLabel = findViewById(R.id.step_alert_traffic_header_label)
        stepDisruptionAlertArrow = findViewById(R.id.step_alert_traffic_header_arrow)
        stepDisruptionExpandable = findViewById(R.id.step_disruptions_expandable)
    }

    fun populateView(step: Step, timelineStates: TimelineStates, adapterPos: Int) {
        with(stepDisruptionExpandable) {
            setArrowView(stepDisruptionAlertArrow)
            // Clears the list added by an earlier bind; otherwise a reused view would stack one
            // RecyclerView per bind.
            removeAllViews()
            if (timelineStates.getStateBoolean(adapterPos, "disruptions_expanded", false))
                stepDisruptionExpandable.expand(false, false)
            else
                stepDisruptionExpandable.collapse(false, false)
        }

        when {
            // A step that is not a PTStep with disruptions hides the whole banner, but the click
            // listener below is still set.
            step is PTStep && step.hasDisruptions() -> {
                visibility = View.VISIBLE
                val disruptions = step.disruptions
                val firstDisruption = disruptions[0]
                // The header icon comes only from the level of disruptions[0]; the other
                // disruptions appear only in the list.
                val alertMostImportantColor = DisruptionLevelType.fromLevel(firstDisruption.level)
                stepDisruptionAlertLabel.setCompoundDrawablesWithIntrinsicBounds(alertMostImportantColor.drawableIcon, 0, 0, 0)
                stepDisruptionAlertLabel.compoundDrawablePadding = Tools.convertDpToPixel(12f, context).toInt()
                stepDisruptionAlertLabel.displayHtmlText(firstDisruption.title)
                val recyclerView = RecyclerView(context)
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = DisruptionsRecyclerViewAdapter(context, disruptions)
                stepDisruptionExpandable.addView(recyclerView)
            }
            else -> visibility = View.GONE
        }
        setOnClickListener { toggleDisruptionsAlertPannel(adapterPos, timelineStates) }
    }

    /**
     * Writes the negated flag before animating, so a later bind of the same position opens or
     * closes the area to match.
     */
    private fun toggleDisruptionsAlertPannel(adapterPos: Int, timelineStates: TimelineStates) {
        val isExpanded = timelineStates.getStateBoolean(adapterPos, "disruptions_expanded", false)
        timelineStates.storeState(adapterPos, "disruptions_expanded", !isExpanded)
        stepDisruptionExpandable.toggle(true)
    }
}
