/*
 * Lets an adapter built from adapter delegates show the departure row. The delegate claims only
 * TimelineDepartureAdapterItem, inflates the row's binding unattached and binds nothing. Its view
 * holder only names the label returned as the anchor view for the departure point.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.departure

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.databinding.RoadmapV2TimelineItemDepartureBinding
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineDepartureAdapterItem
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder

/**
 * The departure row: a label beside which the decoration draws the departure marker.
 */
class TimelineDepartureAdapterDelegate :
    AbsListItemAdapterDelegate<TimelineDepartureAdapterItem, TimelineAdapterItem, TimelineDepartureAdapterDelegate.TimelineDepartureViewHolder>() {

    /**
     * The adapter asks each delegate in turn, and this one answers only for departure items.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int) =
        item is TimelineDepartureAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup) = TimelineDepartureViewHolder(
        RoadmapV2TimelineItemDepartureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Binding does nothing, so a recycled row keeps whatever its inflated layout shows.
     */
    override fun onBindViewHolder(item: TimelineDepartureAdapterItem, viewHolder: TimelineDepartureViewHolder, payloads: List<Any>) = Unit

    class TimelineDepartureViewHolder(private val binding: RoadmapV2TimelineItemDepartureBinding) :
        TimelineBaseStepDecoratableViewHolder(binding.root) {
        override fun getDeparturePointYAnchorView(): View = binding.stepHeaderArrivalLabel
    }
}
