/*
 * Base holder for steps that carry extended info. After the basic step binding, it fills a panel
 * with the share of distance on recommended roads, a description supplied by the subclass, and a
 * thermometer of section shares. The panel is shown only when the step has section infos and is
 * hidden otherwise, so a recycled row never keeps the previous step's panel.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.extendedinfo.ExtendedInfoThermometer

abstract class GuidingExtendedInfoStepViewHolder(
    parent: ViewGroup
) : GuidingBasicStepViewHolder(parent) {
    private val extendedInfoContainer: ViewGroup =
        itemView.findViewById(R.id.extendedInfo)
    protected val extendedInfoPercent: TextView =
        itemView.findViewById(R.id.extendedInfoPercent)
    protected val extendedInfoText: TextView =
        itemView.findViewById(R.id.extendedInfoText)
    private val extendedInfoThermometer: ExtendedInfoThermometer =
        itemView.findViewById(R.id.extendedInfoThermo)

    fun bindItem(
        step: GuidingStep.ExtendedInfo,
        timelineStates: TimelineStates,
    ) {
        super.bindItem(
            step = step,
            timelineStates = timelineStates,
        )
        val context = itemView.context
        val sectionRepartition = step.extendedInfoStep.sectionInfos
        sectionRepartition?.let {
            extendedInfoContainer.visibility = View.VISIBLE
            val distanceInfo = step.extendedInfoStep.distances
            // Example: 300 of 1200 distance units on recommended roads gives 300 * 100 / 1200 = 25
            // percent.
            val percentOfRoadToPrivilege =
                distanceInfo.recommendedRoads * 100 / distanceInfo.total
            extendedInfoPercent.text =
                context.getString(R.string.extended_info_percent, percentOfRoadToPrivilege)
            extendedInfoText.text = extendedInfoTextContent()

            // Each section's percentage is written into the section object itself and must be set
            // before initData reads the list; a 600-unit section of a 1200 total gets 50.
            sectionRepartition.forEach {
                it.percentage =
                    it.distance * 100 / distanceInfo.total
            }
            extendedInfoThermometer.initData(sectionRepartition)
        } ?: run { extendedInfoContainer.visibility = View.GONE }
    }

    abstract fun extendedInfoTextContent(): String
}
