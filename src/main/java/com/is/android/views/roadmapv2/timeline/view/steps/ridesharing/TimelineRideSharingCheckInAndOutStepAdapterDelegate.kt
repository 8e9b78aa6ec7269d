/*
 * Sends check-in and check-out ride sharing steps in the timeline list to their own view holder.
 * The delegate claims any item of that step type, creates one holder for each new view, and on
 * each bind passes the item to the holder's bindItem.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.domain.trip.results.step.RideSharingCheckInAndOutStep
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem

class TimelineRideSharingCheckInAndOutStepAdapterDelegate :
    AbsListItemAdapterDelegate<RideSharingCheckInAndOutStep, TimelineAdapterItem, TimelineRideSharingInAndOutStepViewHolder>() {
    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean =
        item is RideSharingCheckInAndOutStep

    override fun onCreateViewHolder(parent: ViewGroup): TimelineRideSharingInAndOutStepViewHolder =
        TimelineRideSharingInAndOutStepViewHolder(parent)

    override fun onBindViewHolder(
        item: RideSharingCheckInAndOutStep,
        viewHolder: TimelineRideSharingInAndOutStepViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so even a partial refresh sets the whole header text again.
        viewHolder.bindItem(item)
    }
}
