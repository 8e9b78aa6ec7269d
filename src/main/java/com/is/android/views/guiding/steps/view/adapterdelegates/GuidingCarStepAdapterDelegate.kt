/*
 * Routes car extended-info steps of a guiding step list to a car view holder. isForViewType claims
 * only GuidingStep.ExtendedInfo.Car items, and onCreateViewHolder builds a fresh holder.
 * onBindViewHolder hands that holder the item plus the timeline states, click listener and network
 * manager kept by the delegate. Every row this delegate binds shares those same three
 * collaborators.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

class GuidingCarStepAdapterDelegate(
    private val timelineStates: TimelineStates,
    private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
    private val appNetworkManager: AppNetworkManager
) : AbsListItemAdapterDelegate<GuidingStep.ExtendedInfo.Car, GuidingStep, GuidingCarStepViewHolder>() {

    override fun isForViewType(
        item: GuidingStep,
        items: MutableList<GuidingStep>,
        position: Int
    ): Boolean = item is GuidingStep.ExtendedInfo.Car


    override fun onCreateViewHolder(parent: ViewGroup): GuidingCarStepViewHolder {
        return GuidingCarStepViewHolder(parent)
    }

    override fun onBindViewHolder(
        item: GuidingStep.ExtendedInfo.Car,
        viewHolder: GuidingCarStepViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so each bind, partial or full, redraws the whole row.
        viewHolder.bindItem(
            step = item,
            timelineStates = timelineStates,
            itineraryClickListener = itineraryClickListener,
            appNetworkManager = appNetworkManager
        )
    }

}
