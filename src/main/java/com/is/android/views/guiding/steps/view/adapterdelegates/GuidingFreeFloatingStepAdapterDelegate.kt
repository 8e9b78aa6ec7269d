/*
 * Routes free-floating steps of a guiding step list to their own view holder and binds each one
 * with the delegate's shared timeline states and optional click listener. isForViewType accepts
 * only GuidingStep.FreeFloatingStep. onBindViewHolder ignores payloads, so each bind redraws the
 * full row.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

class GuidingFreeFloatingStepAdapterDelegate(
    private val timelineStates: TimelineStates,
    private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
) : AbsListItemAdapterDelegate<GuidingStep.FreeFloatingStep, GuidingStep, GuidingFreeFloatingViewHolder>() {

    override fun isForViewType(
        item: GuidingStep,
        items: MutableList<GuidingStep>,
        position: Int
    ): Boolean = item is GuidingStep.FreeFloatingStep

    override fun onCreateViewHolder(parent: ViewGroup): GuidingFreeFloatingViewHolder {
        return GuidingFreeFloatingViewHolder(parent)
    }

    override fun onBindViewHolder(
        item: GuidingStep.FreeFloatingStep,
        viewHolder: GuidingFreeFloatingViewHolder,
        payloads: List<Any>
    ) {
        // No network manager is passed here, because the holder picks the button label from the
        // step's guiding status rather than from the network's guidance modes.
        viewHolder.bindItem(
            step = item,
            timelineStates = timelineStates,
            itineraryClickListener = itineraryClickListener,
        )
    }

    interface ItineraryClickListener {
        fun onStepActionClicked(step: GuidingStep)
    }
}
