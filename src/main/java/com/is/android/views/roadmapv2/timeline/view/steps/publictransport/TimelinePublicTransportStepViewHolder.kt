/*
 * Binds a public transport step into a timeline row built on the basic step row. bind runs the
 * shared bindItem first, then fills the line icon, the mode label, the next departures, the
 * disruptions, the get-off header and the primary action button. Views looked up with a nullable
 * type may be missing from the layout and are skipped then. The protected views must exist in any
 * layout passed to the constructor. The departures block is cleared on each call, and the button
 * is shown or hidden each time, so a recycled row does not keep the previous step's departures or
 * button.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.transport.getModeName
import com.calberio.core.util.LineIconLoader
import com.calberio.model.core.data.action.Action
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapV2TimelineItemStepNextDepartureLayoutBinding
import com.`is`.android.domain.MixPanelViewContext
import com.`is`.android.domain.onClickEventFromType
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepViewHolder
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Timeline row of a public transport step: the basic step row with the line's icon and mode, the
 * next departures at the boarding stop, the line's disruptions and the step's primary action.
 */
open class TimelinePublicTransportStepViewHolder(view: View) : TimelineBasicStepViewHolder(view) {

    /**
     * The layout defaults to the public transport row; a subclass may pass another layout as long
     * as it has the same ids.
     */
    constructor(parent: ViewGroup, @LayoutRes layoutRes: Int = R.layout.roadmap_v2_timeline_item_pt_step_view) :
        this(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    private val lineIcon: ImageView? = itemView.findViewById(R.id.lineIcon)
    private val stepMode: TextView? = itemView.findViewById(R.id.step_mode)
    private val primaryButton: MaterialButton? = itemView.findViewById(R.id.primary_button)
    protected val nextDepartureLayout: LinearLayout = itemView.findViewById(R.id.timelineStepNextDepartureLayout)
    protected val timelineDisruptionsLayout: TimelineDisruptionsLayout = itemView.findViewById(R.id.step_alert_traffic_layout)
    protected val endStepLayout: View = itemView.findViewById(R.id.end_step_header_layout)
    protected val endStepHeaderTitle: TextView = itemView.findViewById(R.id.end_step_header_title)

    fun bind(
        activity: AppCompatActivity?,
        fragment: NavigationFragment,
        step: PTStep,
        timelineStates: TimelineStates,
        timelineListener: RoadmapV2TimelineListener?
    ) {
        // The basic row's parts are bound first; the lines below only add the public transport
        // parts.
        bindItem(step, timelineStates, timelineListener)
        val context = itemView.context

        // With no line the icon is left as it was; colours that cannot be read fall back to a
        // white background and black text.
        step.line?.let { line ->
            lineIcon?.let { icon ->
                LineIconLoader.instance.loadLineDrawable(
                    context,
                    lineId = line.id,
                    operatorId = line.operatorid,
                    imageTimestamp = line.imageTimestamp,
                    backgroundColor = line.coloururl.parseColor(Color.WHITE),
                    textColor = line.textcoloururl.parseColor(Color.BLACK),
                    name = line.sname,
                    imageView = icon,
                )
            }
        }
        stepMode?.let { modeView ->
            val modeName = step.mode.getModeName()
            // A null mode name clears the text, so a recycled row does not keep the last mode it
            // showed.
            if (modeName != null) modeView.setText(modeName) else modeView.text = null
        }

        bindNextDepartures(step)
        timelineDisruptionsLayout.populateView(step, timelineStates, adapterPosition)

        // Without an arrival stop, the get-off header is hidden and its title is set to null.
        endStepLayout.visibility = if (step.to != null) View.VISIBLE else View.GONE
        endStepHeaderTitle.text = step.to?.let { context.getString(R.string.roadmap_get_off_at, it.name) }

        primaryButton?.let { button ->
            val primary = step.actions?.toPlaceTypeAction()?.firstOrNull { it.type == Action.Type.PRIMARY }
            // With no primary action the button is hidden and the rest of this block is skipped.
            button.visibility = if (primary == null) View.GONE else View.VISIBLE
            primary?.let { action ->
                button.setText(action.labelRes)
                button.isEnabled = action.enabled
                // A click passes the fragment and the road map view context to the action's click
                // handler.
                button.setOnClickListener { action.onClickEventFromType(fragment, MixPanelViewContext.ROADMAP) }
            }
        }
    }

    /**
     * The next three departures at the boarding stop, when known.
     */
    private fun bindNextDepartures(step: PTStep) {
        // Old departure views are removed first, so rebinding never stacks a second departures
        // block.
        nextDepartureLayout.removeAllViews()
        // A missing boarding stop or null schedules give an empty list, and the empty list hides
        // the block.
        val schedules = step.from?.schedules.orEmpty().map { ScheduleModelView(it) }
        if (schedules.isEmpty()) {
            nextDepartureLayout.visibility = View.GONE
            return
        }
        nextDepartureLayout.visibility = View.VISIBLE
        // attachToRoot is true, so the inflated block goes straight into nextDepartureLayout.
        RoadmapV2TimelineItemStepNextDepartureLayoutBinding.inflate(LayoutInflater.from(itemView.context), nextDepartureLayout, true).apply {
            // Fewer than three schedules leave the later slots null: with two schedules,
            // thirdSchedule is null.
            firstSchedule = schedules.getOrNull(0)
            secondSchedule = schedules.getOrNull(1)
            thirdSchedule = schedules.getOrNull(2)
            // Bindings are applied now rather than on the next frame, so the row is measured with
            // its departures in place.
            executePendingBindings()
        }
    }
}
