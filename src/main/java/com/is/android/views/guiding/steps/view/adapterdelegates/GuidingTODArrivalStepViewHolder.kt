/*
 * Row for the arrival leg of an on-demand transport trip. It inflates its own layout, shows the
 * mode icon and the line's long name, and asks LineIconLoader to draw the line badge into the
 * operator image. The header title serves as the vertical anchor for the decoratable base's
 * departure point.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.util.LineIconLoader
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.TODStep
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder

/**
 * Inflated with attachToRoot false because RecyclerView attaches the item view itself. Attaching
 * it here would add it to the parent twice.
 */
class GuidingTODArrivalStepViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.guiding_roadmap_v2_timeline_item_step_tod_arrival_layout,
        parent,
        false
    )
) {

    private var stepHeaderTitle = itemView.findViewById<TextView>(R.id.step_header_title)
    private val stepHeaderImage = itemView.findViewById<ImageView>(R.id.step_header_image)
    private var modeText = itemView.findViewById<TextView>(R.id.text_mode)
    private var operatorImg = itemView.findViewById<ImageView>(R.id.image_operator)
    private var operatorText = itemView.findViewById<TextView>(R.id.text_operator)
    private var infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private var moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    /**
     * The timeline decoration aligns its departure point on the header title's vertical position.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindView(step: TODStep) {
        val mode = step.mode
        // The mode icon uses the image view's own context, so no fragment is needed to bind this
        // row.
        stepHeaderImage.setImageDrawable(getDrawableCircle(mode, stepHeaderImage.context))

        operatorText.text = step.line.lname

        // The badge is built from the line id, operator id, image timestamp and short name.
        // Color.WHITE is passed as the fallback argument when parsing both the background and text
        // colour strings.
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
    }
}
