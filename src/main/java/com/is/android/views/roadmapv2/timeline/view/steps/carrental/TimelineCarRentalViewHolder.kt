/*
 * Shows one car rental step in the roadmap timeline: a departure header, the mode label, operator
 * details, info blocks for the number of cars and the price, action buttons, the duration, a list
 * of intermediate steps that expands and collapses, and a button that shows the step on the map.
 * bindItem drives the whole path. It finds the step's operator among the network's operators by
 * the station's operatorId and hands it to bindOperatorInfo and setActionsButtons. The expanded
 * state of the intermediate steps is kept in the shared TimelineStates, keyed by adapter position,
 * rather than in the holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.carrental

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.network.location.stop.Stop
import com.`is`.android.domain.trip.results.step.CarRentalStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

class TimelineCarRentalViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_car_rental, parent, false)) {

    /**
     * The header title view serves as the anchor whose vertical position marks the departure point
     * on the timeline.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    private val stepHeaderTitle : TextView = itemView.findViewById(R.id.step_header_title)
    private val modeText : TextView = itemView.findViewById(R.id.text_mode)
    private val operatorImg : ImageView = itemView.findViewById(R.id.image_operator)
    private val operatorText : TextView = itemView.findViewById(R.id.text_operator)


    private val primaryButton : MaterialButton = itemView.findViewById(R.id.primary_button)
    private val flowLayoutBlocks : FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private val infoView : ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val moreInfoClickZone = itemView.findViewById<View>(R.id.moreInfoClickZone)

    private val timelineStepStopsAndDurationLayout = itemView.findViewById<LinearLayout>(R.id.timelineStepStopsAndDurationLayout)
    private val stepIntermediateStepsLabelLayout = itemView.findViewById<ViewGroup>(R.id.step_intermediate_steps_label_layout)
    private val stepIntermediateStepsLabelArrow = itemView.findViewById<ImageView>(R.id.step_intermediate_steps_label_arrow)
    private val stepIntermediateStepsLabelText = itemView.findViewById<TextView>(R.id.step_intermediate_steps_label_text)
    private val stepDuration = itemView.findViewById<TextView>(R.id.step_duration)
    private val stepIntermediateStepsLayout = itemView.findViewById<TimelineIntermediateStepsLayoutStops>(R.id.step_intermediate_steps_layout)
    private val stepOverflow = itemView.findViewById<ImageView>(R.id.step_overflow)

    fun bindItem(step: CarRentalStep, fragment: NavigationFragment, timelineStates: TimelineStates, timelineListener: RoadmapV2TimelineListener) {

        stepHeaderTitle.text = getHeaderTitle(step)

        // The mode label is always the car-sharing station string, whatever step.mode holds.
        modeText.text = fragment.resources.getString(R.string.mode_car_sharing_station).capitalize()

        // The operator stays null when no operator id matches, which leaves the brand id and
        // primary colour below null.
        val operator = appNetworkManager.network.operators.firstOrNull { it.id == step.carRentalStation?.operatorId }

        bindOperatorInfo(operator, step, modeText, operatorText, operatorImg)


        // Clears the blocks left from a previous bind because holders are recycled; new blocks are
        // collected in infos and inflated into this layout only at the end of bindItem.
        flowLayoutBlocks.removeAllViews()
        val infos = ArrayList<DetailViewInfo.InfoBlock>()
        // The car count block appears only when both the station and its nbCars are present; the
        // count, converted to Int, picks the plural form, so 3 gives the vehicles_count text for
        // 3.
        step.carRentalStation?.nbCars?.toInt()?.let {

            infos.add(DetailViewInfo.InfoBlock.Default(StringResource(R.string.car_rental_vehicle), StringResource(R.plurals.vehicles_count, it), ColorResource(R.color.black)))
        }
        // The price block is added only when getPriceValue returns a non-null value for the step's
        // cost.
        val priceValue = getPriceValue(fragment.resources, step.cost)
        if (priceValue != null) {
            infos.add(DetailViewInfo.InfoBlock.Default(StringResource(R.string.free_floating_vehicle_price), StringResource(priceValue), ColorResource(R.color.black)))
        }




        setupTimelineIndications(step, fragment, timelineStates, stepOverflow, timelineListener)

        // Turns the step's actions into place-type actions tied to the start point, using its id
        // and a Poi built from its name, coordinates and id, plus the operator id as brand and the
        // departure time; the result is null when step.actions is null.
        val placeTypeActions = step.actions?.toPlaceTypeAction(step.startPoint?.id, brandId = operator?.id, poi = step.startPoint?.let { Poi(name = it.name, latLng = LatLng(it.lat, it.lon), id = it.id) }, date = step.departure)
        // The raw actions and the converted ones both go to setActionsButtons, together with the
        // operator's primary colour, which is null when no operator matched.
        setActionsButtons(primaryButton, infoView, null, step.actions, placeTypeActions, fragment, operator?.primaryColor, moreInfoClickZone = moreInfoClickZone)
        infos.inflate(flowLayoutBlocks, fragment.layoutInflater)
    }

    /**
     * Each branch sets visibility, text or listener in both directions, so nothing from a
     * previously bound step stays visible on a recycled holder.
     */
    private fun setupTimelineIndications(step: CarRentalStep, fragment: NavigationFragment, timelineStates: TimelineStates, stepOverflow: ImageView, timelineListener: RoadmapV2TimelineListener) {
        // Duration
        if (step.timelineDurationInSec <= 0) {
            // With no positive duration, both the text and the divider are removed: 0 s gives
            // empty text and no divider, while 600 s shows the formatted duration with a middle
            // divider.
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            stepDuration.text = null
        } else {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            stepDuration.text = TimelineViewHolderHelper.formatDuration(step.timelineDurationInSec, fragment.resources)
        }

        // IntermediateStopsLabel
        val timelineIntermediateStepsLabel = step.timelineIntermediateStepsLabel
        // TextUtils.isEmpty treats a null label and an empty one alike, so either case hides the
        // whole label row.
        if (TextUtils.isEmpty(timelineIntermediateStepsLabel)) {
            stepIntermediateStepsLabelLayout.visibility = View.GONE
        } else {
            stepIntermediateStepsLabelLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelText.text = timelineIntermediateStepsLabel
            // The content description adds a spoken hint to the label: the walking string for walk
            // mode, otherwise the before-arrival string.
            if (step.mode == Modes.WALK) {
                stepIntermediateStepsLabelText.contentDescription = timelineIntermediateStepsLabel.toString() + " " + fragment.resources.getString(R.string.walking)
            } else {
                stepIntermediateStepsLabelText.contentDescription = timelineIntermediateStepsLabel.toString() + " " + fragment.resources.getString(R.string.before_arrival)
            }
        }

        // IntermediateStops
        if (!step.hasTimelineIntermediateSteps()) {
            // With no intermediate steps, the panel and arrow are hidden and the click listener is
            // removed, so tapping the label row does nothing.
            stepIntermediateStepsLayout.visibility = View.GONE
            stepIntermediateStepsLabelArrow.visibility = View.GONE
            stepIntermediateStepsLabelLayout.setOnClickListener(null)

        } else {
            stepIntermediateStepsLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelArrow.visibility = View.VISIBLE
            // Reads the expanded state for this adapterPosition under the key
            // intermediate_steps_expanded, defaulting to collapsed, so that populateView opens the
            // panel in the stored state.
            val intermediateStepsExpanded = timelineStates.getStateBoolean(adapterPosition, "intermediate_steps_expanded", false)
            stepIntermediateStepsLayout.populateView(step, step.indications, intermediateStepsExpanded, stepIntermediateStepsLabelArrow)
            stepIntermediateStepsLabelLayout.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    // Toggles the panel on screen, then calls toggleStateBoolean with the same
                    // position and key and the value read at bind time.
                    stepIntermediateStepsLayout.toggleIntermediateStepsPanel()
                    timelineStates.toggleStateBoolean(adapterPosition, "intermediate_steps_expanded", intermediateStepsExpanded)
                }
            })
        }


        // The overflow icon is always set to the map icon, and a tap hands this step to the
        // listener to show it on the map.
        stepOverflow.setImageResource(R.drawable.ic_roadmap_map)
        stepOverflow.contentDescription = fragment.resources.getString(R.string.show_step)
        stepOverflow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                timelineListener.seeStepOnMap(step)
            }
        })
    }


    private fun getHeaderTitle(step: Step): CharSequence {
        val from : Stop? = step.from
        // Builds the header from the departure hour and the from stop's name and city; the name
        // and city are passed as null when from is null.
        return TimelineViewHolderHelper.getDepartureInfos(step.departureHour, from?.name, from?.city)
    }

    override fun getIntermediatesPointsY(): IntArray {
        // Measures the Y positions of the intermediate points from the intermediate-steps panel
        // inside itemView, for drawing the timeline.
        return TimelineViewHolderHelper.getIntermediatesPointsY(itemView, stepIntermediateStepsLayout)
    }

    override fun getIntermediatesPointsYVisibility(): FloatArray {
        // Uses the same panel to give a visibility value for each intermediate point.
        return TimelineViewHolderHelper.getIntermediatesPointsYVisibility(itemView, stepIntermediateStepsLayout)
    }

}
