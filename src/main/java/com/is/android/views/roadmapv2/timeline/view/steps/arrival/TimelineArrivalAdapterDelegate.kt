/*
 * Renders the final arrival row of the timeline. Any arrival item is accepted, and binding hands
 * the item's arrival step to the holder, which fills the header title.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.arrival

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineArrivalAdapterItem

class TimelineArrivalAdapterDelegate : AbsListItemAdapterDelegate<TimelineArrivalAdapterItem, TimelineAdapterItem, TimelineArrivalViewHolder>() {

    /**
     * Matches every arrival item whatever its step type, so a private-bike arrival passes this
     * check too. Which delegate draws it depends on which matching one the adapter consults first.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is TimelineArrivalAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineArrivalViewHolder {
        return TimelineArrivalViewHolder(parent)
    }

    override fun onBindViewHolder(item: TimelineArrivalAdapterItem, viewHolder: TimelineArrivalViewHolder, list: List<Any>) {
        val arrivalStep = item.arrivalStep
        viewHolder.bindItem(arrivalStep)
    }
}
