/*
 * Draws one secure bike park step in the timeline. The views are looked up once, when the holder
 * is built, and reused each time it is recycled. bindItem fills the header with departure info,
 * then finds the step's operator in the network data and shows it. It then rebuilds up to two
 * capacity blocks in the flow layout and wires the action buttons.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.securebikepark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo.InfoBlock
import com.calberio.core.ui.inflate
import com.calberio.model.core.data.network.AppNetwork.Operator
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.SecureBikeParkStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

import org.apmem.tools.layouts.FlowLayout

class TimelineSecureBikeParkViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) :
    TimelineBaseStepDecoratableViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.roadmap_v2_timeline_item_secure_bike_park, parent, false)
    ) {

    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val textMode: TextView = itemView.findViewById(R.id.text_mode)
    private val imageStep: ImageView = itemView.findViewById(R.id.image_operator)
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private val moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    /**
     * The header title is the view this holder reports as its departure point Y anchor.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle


    fun bindItem(step: SecureBikeParkStep, fragment: NavigationFragment) {
        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)

        // find returns the first operator whose id matches, or null if none matches. Null is
        // passed on as is.
        val operator: Operator? =
            appNetworkManager.network.operators.find { it.id == step.bikePark.operatorId }
        bindOperatorInfo(operator, step, textMode, operatorText, imageStep)

        val bikePark = step.bikePark
        // The holder is recycled, so blocks left by the previous step must be removed first, or
        // they would pile up.
        flowLayoutBlocks.removeAllViews()
        val blocks = mutableListOf<InfoBlock.Default>()
        // -1 means there is no secure stand count, so the block is left out. For example, 0 shows
        // a red count and 5 shows a green one.
        if (bikePark.secureBikeStands != -1 ) {
            blocks.add(
                InfoBlock.Default(
                    StringResource(R.string.capacity),
                    StringResource(R.plurals.secure_bikes_secured_count, bikePark.secureBikeStands),
                    ColorResource(if (bikePark.secureBikeStands == 0) R.color.real_time_red else R.color.real_time_green)
                )
            )
        }
        // The covered stands count follows the same rule: -1 hides the block, 0 is red and any
        // other value is green.
        if (bikePark.coveredBikeStands != -1 ) {
            blocks.add(
                InfoBlock.Default(
                    StringResource(R.string.proximity_detail_bikesharingstation_title_stands),
                    StringResource(
                        R.plurals.secure_bikes_covered_count,
                        bikePark.coveredBikeStands
                    ),
                    ColorResource(if (bikePark.coveredBikeStands == 0) R.color.real_time_red else R.color.real_time_green)
                )
            )
        }
        // If both counts are -1, the list is empty and the cleared layout stays blank.
        blocks.inflate(flowLayoutBlocks, fragment.layoutInflater)

        // actions is passed both raw and converted. Because of the safe call, null actions also
        // gives a null place action. The third button slot gets null.
        setActionsButtons(primaryButton, infoView, null, bikePark.actions, bikePark.actions?.toPlaceTypeAction(), fragment, moreInfoClickZone = moreInfoClickZone)
    }

}
