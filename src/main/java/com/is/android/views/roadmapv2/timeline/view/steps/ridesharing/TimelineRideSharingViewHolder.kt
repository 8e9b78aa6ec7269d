/*
 * Renders a ride sharing step as a timeline card with a departure header, the operator's logo and
 * name, a row of info blocks and action buttons. Because recycled holders are bound again,
 * bindItem overwrites or resets every view it touches, and it empties the flow layout before
 * adding new blocks. The operator comes from the network's operator list in AppNetworkManager, and
 * its primary color is passed on to tint the actions. The fragment supplies the resources used for
 * the price and the inflater used for the blocks.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.RideSharingStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

import org.apmem.tools.layouts.FlowLayout

class TimelineRideSharingViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_ride_sharing, parent, false)
) {
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val primaryButton: MaterialButton = itemView.findViewById(R.id.button_book)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    /**
     * Goes to setActionsButtons together with the primary button, which fills both from the step's
     * actions.
     */
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)

    /**
     * The header title is the view the base holder aligns the departure point against.
     */
    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }

    fun bindItem(step: RideSharingStep, fragment: NavigationFragment) {
        stepHeaderTitle.text = getHeaderTitle(step)

        // The step's ride sharing operator, falling back to its origin, identifies the network operator
        val operator = appNetworkManager.network.operators.find { it.id == step.ridesharingOperator ?: step.origin }
        // When no operator matches, the logo is hidden and the name cleared, so a recycled holder
        // does not keep the previous step's operator.
        operator?.run {
            operatorImg.visibility = View.VISIBLE
            Glide.with(itemView.context).load(logoUrl).into(operatorImg)
            operatorText.text = name
        } ?: run {
            Glide.with(itemView.context).clear(operatorImg)
            operatorImg.visibility = View.GONE
            operatorText.text = null
        }
        // Blocks are appended, so without this clear a reused holder would show the previous
        // step's blocks followed by the new ones.
        flowLayoutBlocks.removeAllViews()
        val blocks = mutableListOf<DetailViewInfo.InfoBlock>()
        // The availability block is always added; availableSeats goes with the plurals resource as
        // its quantity.
        blocks.add(
            DetailViewInfo.InfoBlock.Default(
                StringResource(R.string.roadmap_ride_sharing_disponibilty_label),
                StringResource(R.plurals.ridesharing_seats, step.availableSeats),
                ColorResource(R.color.black)
            )
        )

        // The price block is added only when getPriceValue returns a non-null value for the cost,
        // so the layout shows either one block or two.
        getPriceValue(fragment.resources, step.cost)?.let {
            blocks.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.roadmap_ride_sharing_price_label),
                    StringResource(it),
                    ColorResource(R.color.black)
                )
            )
        }

        // This is null when the step has no actions; both the raw list and its converted form go
        // to setActionsButtons.
        val actions = step.actions?.toPlaceTypeAction()
        setActionsButtons(
            primaryButton,
            infoView,
            actions = step.actions,
            placeTypeActions = actions,
            fragment = fragment,
            primaryColor = operator?.primaryColor
        )

        val layoutInflater = fragment.layoutInflater

        // Blocks are inflated in list order, so availability always comes before price.
        blocks.inflate(flowLayoutBlocks, layoutInflater)
    }

    private fun getHeaderTitle(step: Step): CharSequence {
        val from = step.from
        // When from is null, null name and city are passed, and the helper then works with the
        // departure hour alone.
        return TimelineViewHolderHelper.getDepartureInfos(step.departureHour, from?.name, from?.city)
    }
}
