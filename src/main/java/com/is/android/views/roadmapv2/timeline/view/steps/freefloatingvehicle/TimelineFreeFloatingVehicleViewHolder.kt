/*
 * Renders one free-floating vehicle leg of a trip timeline inside a recycled list row. bindItem
 * fills the header, mode label and operator, rebuilds the vehicle detail chips from scratch and
 * wires the action buttons, then setupTimelineIndications handles the duration, the collapsible
 * intermediate-stops panel and the map button. Expansion state lives in the shared TimelineStates,
 * keyed by adapter position, rather than in the holder, so it outlives recycling. The overridden
 * anchor and point getters give the base decoratable holder the header and intermediate-stop
 * positions it draws the timeline against.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.freefloatingvehicle

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops
import com.ncapdevi.fragnav.NavigationFragment

import org.apmem.tools.layouts.FlowLayout

/**
 * Inflates its own row layout from the parent's context, and each child view is looked up once
 * here and reused across binds.
 */
class TimelineFreeFloatingVehicleViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager)
    : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_free_floating_vehicle, parent, false)) {

    private val stepHeaderTitle = itemView.findViewById<TextView>(R.id.step_header_title)
    private val textMode = itemView.findViewById<TextView>(R.id.text_mode)
    private val operatorImg = itemView.findViewById<ImageView>(R.id.image_operator)
    private val operatorText = itemView.findViewById<TextView>(R.id.text_operator)
    private val primaryButton = itemView.findViewById<MaterialButton>(R.id.primary_button)
    private val infoView = itemView.findViewById<ImageView>(R.id.moreInfoButton)
    private val moreInfoClickZone = itemView.findViewById<View>(R.id.moreInfoClickZone)
    private val searchView = itemView.findViewById<ImageView>(R.id.searchView)
    private val flowLayoutBlocks = itemView.findViewById<FlowLayout>(R.id.flowLayoutBlocks)
    private val timelineStepStopsAndDurationLayout = itemView.findViewById<LinearLayout>(R.id.timelineStepStopsAndDurationLayout)
    private val stepIntermediateStepsLabelLayout = itemView.findViewById<ViewGroup>(R.id.step_intermediate_steps_label_layout)
    private val stepIntermediateStepsLabelArrow = itemView.findViewById<ImageView>(R.id.step_intermediate_steps_label_arrow)
    private val stepIntermediateStepsLabelText = itemView.findViewById<TextView>(R.id.step_intermediate_steps_label_text)
    private val stepDuration = itemView.findViewById<TextView>(R.id.step_duration)
    private val stepIntermediateStepsLayout: TimelineIntermediateStepsLayoutStops = itemView.findViewById(R.id.step_intermediate_steps_layout)
    private val stepOverflow: ImageView = itemView.findViewById(R.id.step_overflow)

    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }

    fun bindItem(step: FreeFloatingVehicleStep, fragment: NavigationFragment, timelineStates: TimelineStates, timelineListener: RoadmapV2TimelineListener) {
        // Only SCOOTER gets the scooter label; every other mode falls through to the kick-scooter
        // label.
        if (step.mode == Modes.SCOOTER) {
            textMode.text = fragment.getString(R.string.mode_scooter)
        } else {
            textMode.text = fragment.getString(R.string.mode_kickscooter)
        }

        stepHeaderTitle.text = getHeaderTitle(step)

        // When no operator id matches, this yields null. The price colour then falls back to
        // networkPrimaryColor, and a null colour is passed to setActionsButtons.
        val operator = appNetworkManager.network.operators.firstOrNull { it.id == step.freeFloatingInfo.operatorId }
        bindOperatorInfo(operator, step, textMode, operatorText, operatorImg)

        setupTimelineIndications(step, fragment, timelineStates, stepOverflow, timelineListener)

        // Rows are recycled, so chips from the previously bound step must be cleared before the
        // new ones are inflated at the end of this method, or they would pile up.
        flowLayoutBlocks.removeAllViews()

        // Chips are ordered plate, vehicle id, autonomy, price, and only the id is unconditional.
        // Example: plate null, autonomy "12 km" and no price value give two chips, the id and then
        // the autonomy in green with a battery icon.
        val freeFloatingInfoBlocks = mutableListOf<DetailViewInfo.InfoBlock>()
        step.freeFloatingInfo.plateNumber?.also {
            freeFloatingInfoBlocks.add(DetailViewInfo.InfoBlock.Default(StringResource(R.string.free_floating_plate), StringResource(it), ColorResource(R.color.black)))
        }
        freeFloatingInfoBlocks.add(DetailViewInfo.InfoBlock.Default(StringResource(R.string.free_floating_vehicle_id), StringResource(step.freeFloatingInfo.name), ColorResource(R.color.black)))
        step.freeFloatingInfo.autonomy?.also {
            freeFloatingInfoBlocks.add(DetailViewInfo.InfoBlock.Default(StringResource(R.string.free_floating_vehicle_autonomy), StringResource(it), ColorResource(R.color.battery_green_level), false, R.drawable.ic_battery_black_24dp, R.color.battery_green_level))
        }
        // The price chip uses the operator's primary colour when an operator was found and it has
        // one; otherwise it uses networkPrimaryColor.
        getPriceValue(fragment.resources, step.cost)?.also {
            freeFloatingInfoBlocks.add(DetailViewInfo.InfoBlock.Default(StringResource(R.string.free_floating_vehicle_price), StringResource(it), operator?.primaryColor?.let { color -> ColorResource(color) } ?: ColorResource(R.color.networkPrimaryColor)))
        }

        setActionsButtons(
                primaryButton,
                infoView,
                searchView,
                step.actions,
                step.actions?.toPlaceTypeAction(),
                fragment,
                operator?.primaryColor,
                moreInfoClickZone = moreInfoClickZone
        )

        // Adds the collected chips into the flow layout that was cleared earlier in this bind.
        freeFloatingInfoBlocks.inflate(flowLayoutBlocks, fragment.layoutInflater)
    }

    private fun setupTimelineIndications(step: FreeFloatingVehicleStep, fragment: NavigationFragment, timelineStates: TimelineStates, stepOverflow: ImageView, timelineListener: RoadmapV2TimelineListener) {
        // A zero or negative duration hides the dividers and clears the duration text.
        if (step.timelineDurationInSec <= 0) {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            stepDuration.text = null
        } else {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            stepDuration.text = TimelineViewHolderHelper.formatDuration(step.timelineDurationInSec, fragment.resources)
        }

        val timelineIntermediateStepsLabel = step.timelineIntermediateStepsLabel
        // TextUtils.isEmpty treats null and empty alike, so either one hides the whole label row.
        if (TextUtils.isEmpty(timelineIntermediateStepsLabel)) {
            stepIntermediateStepsLabelLayout.visibility = View.GONE
        } else {
            stepIntermediateStepsLabelLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelText.text = timelineIntermediateStepsLabel
            // The content description appends a spoken suffix: walking for WALK, and
            // before_arrival for any other mode.
            if (step.mode == Modes.WALK) {
                stepIntermediateStepsLabelText.contentDescription = timelineIntermediateStepsLabel.toString() + " " + fragment.resources.getString(R.string.walking)
            } else {
                stepIntermediateStepsLabelText.contentDescription = timelineIntermediateStepsLabel.toString() + " " + fragment.resources.getString(R.string.before_arrival)
            }
        }

        // Clearing the click listener matters on recycled rows, where a previous step may have
        // left a toggle handler attached.
        if (!step.hasTimelineIntermediateSteps()) {
            stepIntermediateStepsLayout.visibility = View.GONE
            stepIntermediateStepsLabelArrow.visibility = View.GONE
            stepIntermediateStepsLabelLayout.setOnClickListener(null)
        } else {
            stepIntermediateStepsLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelArrow.visibility = View.VISIBLE

            // The expanded state defaults to false and is keyed by adapter position, so a row with
            // no stored state starts collapsed.
            val intermediateStepsExpanded = timelineStates.getStateBoolean(adapterPosition, "intermediate_steps_expanded", false)
            stepIntermediateStepsLayout.populateView(step, step.indications, intermediateStepsExpanded, stepIntermediateStepsLabelArrow)

            // A click toggles the panel on screen and records the flip in timelineStates under the
            // same key, so the next bind of this position reads it back through getStateBoolean.
            stepIntermediateStepsLabelLayout.setOnClickListener {
                stepIntermediateStepsLayout.toggleIntermediateStepsPanel()
                timelineStates.toggleStateBoolean(adapterPosition, "intermediate_steps_expanded", intermediateStepsExpanded)
            }
        }

        // The overflow icon is set up here as a show-on-map button for this step, replacing
        // whatever a previous bind left on it.
        stepOverflow.setImageResource(R.drawable.ic_roadmap_map)
        stepOverflow.contentDescription = fragment.resources.getString(R.string.show_step)
        stepOverflow.setOnClickListener {
            timelineListener.seeStepOnMap(step)
        }
    }

    /**
     * Departure time, place name and city go to the helper; name and city are null when the step
     * has no from point.
     */
    private fun getHeaderTitle(step: Step): CharSequence {
        val departure = step.from
        return TimelineViewHolderHelper.getDepartureInfos(step.departureHour, departure?.name, departure?.city)
    }

    /**
     * Gives the base holder the Y positions of the intermediate stops, measured by the helper
     * against itemView, for drawing the timeline.
     */
    override fun getIntermediatesPointsY(): IntArray {
        return TimelineViewHolderHelper.getIntermediatesPointsY(itemView, stepIntermediateStepsLayout)
    }

    override fun getIntermediatesPointsYVisibility(): FloatArray {
        return TimelineViewHolderHelper.getIntermediatesPointsYVisibility(itemView, stepIntermediateStepsLayout)
    }

}
