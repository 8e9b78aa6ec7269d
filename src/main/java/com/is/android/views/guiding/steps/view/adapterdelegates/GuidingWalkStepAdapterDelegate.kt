/*
 * Routes walking steps to their own row in the delegate-based list adapter. The timeline states,
 * the click listener and the network manager given to the constructor are passed unchanged to
 * every bind. GuidingWalkStepViewHolder does the drawing.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

class GuidingWalkStepAdapterDelegate(
    private val timelineStates: TimelineStates,
    private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
    private val appNetworkManager: AppNetworkManager,
) : AbsListItemAdapterDelegate<GuidingStep.Walk, GuidingStep, GuidingWalkStepViewHolder>() {

    override fun isForViewType(
        item: GuidingStep,
        items: MutableList<GuidingStep>,
        position: Int,
    ): Boolean = item is GuidingStep.Walk

    override fun onCreateViewHolder(parent: ViewGroup): GuidingWalkStepViewHolder {
        return GuidingWalkStepViewHolder(parent)
    }

    override fun onBindViewHolder(
        item: GuidingStep.Walk,
        viewHolder: GuidingWalkStepViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Arguments are passed by name to the holder's bindItem overload that adds the listener
        // and network manager.
        viewHolder.bindItem(
            step = item,
            timelineStates = timelineStates,
            itineraryClickListener = itineraryClickListener,
            appNetworkManager = appNetworkManager,
        )
    }
}
