/*
 * Renders one VTC step card in the roadmap timeline. bindItem fills the header with the departure
 * time and origin. It resolves the operator by matching the step's operator id against the
 * network's operators, then builds info blocks for service, waiting time and an optional price,
 * and inflates them into the flow layout. The booking and more-info controls are wired through
 * setActionsButtons, with place actions tagged with the operator id. The header title view also
 * serves as the vertical anchor for the departure point.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.vtc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.DetailViewInfo.InfoBlock
import com.calberio.core.ui.inflate
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.domain.trip.results.step.VtcStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

class TimelineVtcViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) :
        TimelineBaseStepDecoratableViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_vtc, parent, false)
        ) {
    private val stepHeaderTitle = itemView.findViewById<TextView>(R.id.step_header_title)

    private val operatorImg = itemView.findViewById<ImageView>(R.id.image_operator)
    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val modeText: TextView = itemView.findViewById(R.id.text_vtc)

    private val bookButton: MaterialButton = itemView.findViewById(R.id.button_book)
    private val flowLayoutBlocks = itemView.findViewById<FlowLayout>(R.id.flowLayoutBlocks)

    private val infoView = itemView.findViewById<ImageView>(R.id.moreInfoButton)
    private val moreInfoClickZone= itemView.findViewById<View>(R.id.moreInfoClickZone)

    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }

    fun bindItem(step: VtcStep, fragment: NavigationFragment) {
        stepHeaderTitle.text = getHeaderTitle(step)

        operatorText.text = step.vtcInfo.operatorid

        // This is null when the network has no operator with this id; the price colour then falls
        // back to the network primary colour, and the brand id and button colour are passed as
        // null.
        val operator = appNetworkManager.network.operators.firstOrNull {
            it.id == step.vtcInfo.operatorid
        }

        bindOperatorInfo(operator, step, modeText, operatorText, operatorImg)

        // Joins the prefix string and the waiting-time string with one space, where the
        // waiting-time string is formatted with step.vtcInfo.waitingTime.
        val departure = "%s %s".format(
                fragment.getString(R.string.ri_waiting_time_prefix),
                fragment.resources.getString(R.string.ri_waiting_time, step.vtcInfo.waitingTime)
        )


        var infoBlocks = mutableListOf<InfoBlock>()

        // A missing service name becomes an empty value instead of dropping the block, so the
        // service block is added on every bind.
        infoBlocks.add(
                DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.vtc_service),
                        value = StringResource(step.vtcInfo.serviceName ?: ""),
                        color = ColorResource(R.color.black)
                )
        )

        infoBlocks.add(InfoBlock.Default(
                title = StringResource(R.string.vtc_departure),
                value = StringResource(departure),
                color = ColorResource(R.color.real_time_green)
        )
        )


        // The price block is added only when getPriceValue returns non-null. It uses the
        // operator's primary colour when one exists, else the network primary colour.
        getPriceValue(fragment.resources, step.cost)?.let {
            infoBlocks.add(InfoBlock.Default(
                    title = StringResource(R.string.free_floating_vehicle_price),
                    value = StringResource(it),
                    color = operator?.primaryColor?.let { color -> ColorResource(color) } ?: ColorResource(R.color.networkPrimaryColor)
            ))
        }


        val placesActions  = step.actions?.toPlaceTypeAction(brandId = operator?.id)

        setActionsButtons(bookButton, infoView, null, step.actions, placesActions,
                fragment, operator?.primaryColor, moreInfoClickZone = moreInfoClickZone
        )

        // The list holds the service block, then departure, then price when present, in that
        // order.
        infoBlocks.inflate(
                flowLayoutBlocks,
                fragment.layoutInflater)
    }

    /**
     * Combines the departure hour with the origin's name and city; both location parts are null
     * when the step has no from point.
     */
    private fun getHeaderTitle(step: Step): CharSequence {
        return TimelineViewHolderHelper.getDepartureInfos(
                step.departureHour,
                step.from?.name,
                step.from?.city
        )
    }

}
