/*
 * Draws arrival rows whose last step is a private-bike step, and gives their holder the timeline
 * listener so it can offer bike-park alternatives. Its type check is narrower than the generic
 * arrival delegate's, and binding passes the step together with the listener.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.privatebike

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.domain.trip.results.step.PrivateBikeStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineArrivalAdapterItem

class TimelinePrivateBikeArrivalStepAdapterDelegate(private val timelineListener: RoadmapV2TimelineListener) : AbsListItemAdapterDelegate<TimelineArrivalAdapterItem, TimelineAdapterItem, TimelinePrivateBikeArrivalViewHolder>() {
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        // Both conditions are needed. The item type must match for the cast the base class
        // performs before binding, and the step type selects the bike-specific layout.
        return item is TimelineArrivalAdapterItem && item.arrivalStep is PrivateBikeStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelinePrivateBikeArrivalViewHolder {
        return TimelinePrivateBikeArrivalViewHolder(parent)
    }

    override fun onBindViewHolder(item: TimelineArrivalAdapterItem, viewHolder: TimelinePrivateBikeArrivalViewHolder, list: List<Any>) {
        val arrivalStep = item.arrivalStep
        viewHolder.bindItem(arrivalStep, timelineListener)
    }
}
