/*
 * Binds Step items in an adapter-delegates list: items that are Step instances get a
 * TimelineBasicStepViewHolder inflated into the parent. Binding passes the step, plus the timeline
 * states and listener given to the constructor, to that holder's bindItem.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.basic

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem

class TimelineBasicStepAdapterDelegate(private val timelineStates: TimelineStates,
                                       private val timelineListener: RoadmapV2TimelineListener) : AbsListItemAdapterDelegate<Step, TimelineAdapterItem, TimelineBasicStepViewHolder>() {

    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean = item is Step

    override fun onCreateViewHolder(parent: ViewGroup) = TimelineBasicStepViewHolder(parent)

    override fun onBindViewHolder(step: Step, viewHolder: TimelineBasicStepViewHolder, list: List<Any>) {
        // Every Step row receives the same TimelineStates and listener instances, so per-row state
        // is separated only by the position the holder uses as its key.
        viewHolder.bindItem(step, timelineStates, timelineListener)
    }
}
