/*
 * Row for the departure leg of an on-demand transport trip. It shows the mode icon, the line name
 * and badge, and a flow of info blocks for booking duration and price. It also wires the primary
 * button and the more-info controls to the step's actions. Each bind clears and rebuilds the info
 * blocks, so a recycled holder never keeps a previous step's data.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.core.util.LineIconLoader
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.TODStep
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.ncapdevi.fragnav.NavigationFragment

import org.apmem.tools.layouts.FlowLayout

/**
 * The layout is inflated without attaching it to the parent, as RecyclerView requires. The network
 * manager is kept as a public property.
 */
class GuidingTODDepartureStepViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.guiding_roadmap_v2_timeline_item_step_tod_departure_layout,
        parent,
        false
    )
) {

    private var stepHeaderTitle = itemView.findViewById<TextView>(R.id.step_header_title)
    private val stepHeaderImage = itemView.findViewById<ImageView>(R.id.step_header_image)
    private var modeText = itemView.findViewById<TextView>(R.id.text_mode)
    private var operatorImg = itemView.findViewById<ImageView>(R.id.image_operator)
    private var operatorText = itemView.findViewById<TextView>(R.id.text_operator)
    private var primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private var flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private var infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private var moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    /**
     * The header title is the vertical anchor used by the timeline decoration for the departure
     * point.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindView(fragment: NavigationFragment, step: TODStep) {

        val mode = step.mode
        // requireContext throws if the fragment is not attached, so binding must happen while the
        // fragment is attached.
        stepHeaderImage.setImageDrawable(getDrawableCircle(mode, fragment.requireContext()))

        operatorText.text = step.line.lname

        LineIconLoader.instance.loadLineDrawable(
            itemView.context,
            lineId = step.line.id,
            operatorId = step.line.operatorid,
            imageTimestamp = step.line.imageTimestamp,
            backgroundColor = step.line.coloururl.parseColor(Color.WHITE),
            textColor = step.line.textcoloururl.parseColor(Color.WHITE),
            name = step.line.sname,
            imageView = operatorImg,
        )

        // Recycled holders still contain the blocks of the last step they showed. Without this
        // call, the new blocks would be appended after the old ones.
        flowLayoutBlocks.removeAllViews()

        // Blocks are collected first and inflated in one pass at the end. Their order here,
        // booking duration then price, is the order they appear on screen.
        val infoBlocks = mutableListOf<DetailViewInfo.InfoBlock>()

        // Added only when bookingDuration is non-null. The value is converted to Long and
        // formatted into display text with the fragment's resources.
        step.bookingDuration?.toLong()?.let { bookingDuration ->
            val formattedBookingDuration = CoreFormatTools.formatDurationToDisplay(bookingDuration, fragment.resources).toString()
            infoBlocks.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.proximity_todzone_indicator_booking_duration),
                    StringResource(formattedBookingDuration),
                    ColorResource(R.color.black)
                )
            )
        }

        // A price block is added only when getPriceValue returns a non-null string for the step's
        // cost. Unlike the black booking-duration block, it is coloured with the line's colour
        // string.
        getPriceValue(fragment.resources, step.cost)?.let {
            infoBlocks.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.free_floating_vehicle_price),
                    StringResource(it),
                    ColorResource(step.line.coloururl)
                )
            )
        }

        // A null actions list yields null here, through the safe call.
        val placeTypeActions = step.actions?.toPlaceTypeAction()

        // Configures the primary button together with the more-info icon and its click zone. It
        // receives both the raw actions and their place-type mapping, plus the line colour string.
        primaryButton.setActionsButtons(
            bookMobilityActionButton = infoView,
            bookMobilityActionBackground = moreInfoClickZone,
            fragment = fragment,
            actions = step.actions,
            placeTypeActions = placeTypeActions,
            coloursUrl = step.line.coloururl
        )

        // Inflates the collected blocks into the now-empty flow layout. If neither duration nor
        // price is available, the list is empty and the layout stays empty.
        infoBlocks.inflate(flowLayoutBlocks, fragment.layoutInflater)
    }
}
