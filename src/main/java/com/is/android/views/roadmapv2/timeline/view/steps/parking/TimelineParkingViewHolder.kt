/*
 * Fills one recycled timeline row for a parking step. The step's park is matched to an operator in
 * the current network by operator id. That operator feeds the operator info and the button tint.
 * Detail blocks for real-time availability, capacity and price are then rebuilt and inflated into
 * the flow layout. A stand on the step enables a search icon that asks the listener for stand
 * alternatives.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.transport.getModeName
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.network.location.parks.Park
import com.`is`.android.domain.trip.results.step.ParkStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

import org.apmem.tools.layouts.FlowLayout

class TimelineParkingViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) :
    TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_parking, parent, false)) {

    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)

    private val operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val descriptionText: TextView = itemView.findViewById(R.id.text_mode_description)

    private val primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val searchView: ImageView = itemView.findViewById(R.id.searchView)

    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)

    private val moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    /**
     * The header title is the vertical anchor for this row's departure point.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindItem(step: ParkStep, fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener) {
        stepHeaderTitle.text = getHeaderTitle(step)

        // This is null when no operator in the network has the park's operatorId. The null is
        // passed on to bindOperatorInfo, and the button tint is then null as well.
        val operator = appNetworkManager.network.operators.firstOrNull { it.id == step.park.park.operatorId }
        // If getModeName returns null, setText is not called, so the description keeps whatever
        // text the view already had.
        step.mode.getModeName()?.let { descriptionText.setText(it) }

        bindOperatorInfo(operator, step, descriptionText, operatorText, operatorImg)

        // The holder is reused across steps. Without clearing, blocks from earlier binds would
        // pile up in the flow layout.
        flowLayoutBlocks.removeAllViews()
        val infoBlocks = mutableListOf<DetailViewInfo.InfoBlock>()
        // The real-time block is added only when availability equals 1. The count shown comes from
        // step.park.availableparks, but the colour comes from step.availableParks. For example, a
        // value of 0 gives red and 3 gives green.
        if (step.park.availability == 1) {
            infoBlocks.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.capacity),
                    StringResource(R.plurals.roadmap_v2_parks_capacity_stand, step.park.availableparks),
                    ColorResource(if (step.availableParks == 0) R.color.real_time_red else R.color.real_time_green)
                )
            )
        }
        // The capacity block is skipped when capacity equals Park.NO_CAPACITY. It is given no
        // colour argument, unlike the other blocks.
        if (step.park.capacity != Park.NO_CAPACITY) {
            infoBlocks.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.capacity),
                    StringResource(R.plurals.roadmap_v2_parks_capacity_stand, step.park.capacity),
                )
            )
        }

        // The price block is added only when priceinfo is non-null, and it is always coloured
        // green.
        step.park.priceinfo?.let {
            infoBlocks.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.priceinfo),
                    StringResource(it),
                    ColorResource(R.color.real_time_green)
                )
            )
        }

        // When the park has no actions, both the action list and the derived place action are
        // null.
        setActionsButtons(
            primaryButton,
            infoView,
            searchView,
            step.park.park.actions,
            step.park.park.actions?.toPlaceTypeAction(),
            fragment,
            operator?.primaryColor,
            moreInfoClickZone = moreInfoClickZone
        )

        // Blocks appear in the order they were added: availability, then capacity, then price.
        // They are inflated with the fragment's layout inflater.
        infoBlocks.inflate(flowLayoutBlocks, fragment.layoutInflater)

        // This only ever sets searchView to VISIBLE. When stand is null, this method leaves
        // searchView's visibility and click listener as they were.
        step.stand?.let { stand ->
            searchView.visibility = View.VISIBLE
            searchView.setOnClickListener {
                timelineListener.pickStandAlternatives(stand)
            }
        }
    }

    /**
     * When from is null, both the origin name and the city are passed as null.
     */
    private fun getHeaderTitle(step: Step): CharSequence = TimelineViewHolderHelper.getDepartureInfos(step.departureHour, step.from?.name, step.from?.city)
}
