/*
 * Draws one bike-park step of the timeline. Child views are looked up once when the holder is
 * built. bindItem then refills them on every bind: the departure header, the operator matched from
 * the network by the park's operator id, the info blocks and the action buttons. Because the
 * holder is recycled between steps, each bind has to reset whatever the previous step left behind,
 * as the flow layout is reset here.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.bikepark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.network.location.BikePark
import com.`is`.android.domain.trip.results.step.BikeParkStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

import org.apmem.tools.layouts.FlowLayout

class TimelineBikeParkStepViewHolder(
    parent: ViewGroup, val appNetworkManager: AppNetworkManager
) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.roadmap_v2_timeline_item_bike_park, parent, false)
) {

    private val textOperator: TextView = itemView.findViewById(R.id.text_operator)
    private val textMode: TextView = itemView.findViewById(R.id.text_mode)
    private val imageOperator: ImageView = itemView.findViewById(R.id.image_operator)
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private val moreInfoButton: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private val moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    /**
     * Gives the base class the header title as the view whose vertical position anchors the
     * departure point.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindItem(step: BikeParkStep, fragment: NavigationFragment) {
        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)

        // find returns the first operator whose id equals the park's operatorId, or null when none
        // matches, and that null is passed on as is.
        val network = appNetworkManager.network.operators.find { it.id == step.bikePark.bikePark.operatorId }

        bindOperatorInfo(
            network,
            step,
            textMode,
            textOperator,
            imageOperator
        )

        val bikePark = step.bikePark.bikePark
        // Without this clearing, a recycled holder would show the previous step's blocks alongside
        // the new ones.
        flowLayoutBlocks.removeAllViews()
        val infoBlocks = mutableListOf<DetailViewInfo.InfoBlock>().apply {

            // The capacity block is added only when capacity differs from the NO_CAPACITY
            // sentinel. Otherwise the list stays empty and the layout stays cleared. For example,
            // a capacity of 12 gives a "capacity" label with the plural stand string resolved for
            // the quantity 12.
            if (bikePark.capacity != BikePark.NO_CAPACITY) {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        StringResource(R.string.capacity),
                        StringResource(
                            R.plurals.roadmap_v2_parks_capacity_stand,
                            bikePark.capacity
                        )
                    )
                )
            }
        }
        // The blocks are inflated with the fragment's layout inflater into the just-cleared flow
        // layout.
        infoBlocks.inflate(flowLayoutBlocks, fragment.layoutInflater)

        // Because of the safe call, placeTypeActions is null whenever the park has no actions.
        setActionsButtons(
            primaryButton = primaryButton,
            moreInfoButton = moreInfoButton,
            moreInfoClickZone = moreInfoClickZone,
            actions = bikePark.actions,
            placeTypeActions = bikePark.actions?.toPlaceTypeAction(),
            fragment = fragment,
        )
    }
}
