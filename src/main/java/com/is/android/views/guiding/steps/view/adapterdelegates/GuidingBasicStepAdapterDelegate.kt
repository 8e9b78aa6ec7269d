package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

/**
 * The card of any guidance step that no other delegate takes.
 */
class GuidingBasicStepAdapterDelegate(private val timelineStates: TimelineStates) :
    AbsListItemAdapterDelegate<GuidingStep, GuidingStep, GuidingBasicStepViewHolder>() {

    /**
     * The action of a step card (open an outside map, start or stop the turn-by-turn guidance).
     */
    interface ItineraryClickListener {
        fun onStepActionClicked(step: GuidingStep)
    }

    override fun isForViewType(item: GuidingStep, items: MutableList<GuidingStep>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup) = GuidingBasicStepViewHolder(parent)

    override fun onBindViewHolder(item: GuidingStep, viewHolder: GuidingBasicStepViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindItem(item, timelineStates)
    }
}
