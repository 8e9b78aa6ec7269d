/*
 * Plugs public-transport steps into the timeline's delegate-based list adapter. The delegate
 * claims only items that are PTStep and creates a TimelinePublicTransportStepViewHolder from the
 * parent. On bind, it hands the holder the step along with the activity, fragment, shared
 * TimelineStates and listener given at construction.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.ncapdevi.fragnav.NavigationFragment

class TimelinePublicTransportStepAdapterDelegate(private val activity: AppCompatActivity?,
                                                 private val fragment: NavigationFragment,
                                                 private val timelineStates: TimelineStates,
                                                 private val timelineListener: RoadmapV2TimelineListener) : AbsListItemAdapterDelegate<PTStep, TimelineAdapterItem, TimelinePublicTransportStepViewHolder>() {

    /**
     * The items list and position are unused; the choice rests on the item's type alone.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean =
            item is PTStep

    override fun onCreateViewHolder(parent: ViewGroup): TimelinePublicTransportStepViewHolder =
            TimelinePublicTransportStepViewHolder(parent)

    /**
     * The payload list is ignored, so even a partial update rebinds the whole step.
     */
    override fun onBindViewHolder(step: PTStep, viewHolder: TimelinePublicTransportStepViewHolder, list: MutableList<Any>) =
            viewHolder.bind(activity, fragment, step, timelineStates, timelineListener)
}
