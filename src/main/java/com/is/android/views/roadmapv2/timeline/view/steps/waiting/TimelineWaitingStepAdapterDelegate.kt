/*
 * Plugs waiting steps into the timeline list: the delegate claims every WaitingStep item, inflates
 * a TimelineWaitingViewHolder for it, and passes the held fragment and the step to bindView when
 * the row is bound.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.waiting

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.domain.trip.results.step.WaitingStep
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.KoinComponent

class TimelineWaitingStepAdapterDelegate(private val fragment: NavigationFragment) :
    AbsListItemAdapterDelegate<WaitingStep, TimelineAdapterItem, TimelineWaitingViewHolder>(), KoinComponent {

    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean =
        item is WaitingStep

    override fun onCreateViewHolder(parent: ViewGroup): TimelineWaitingViewHolder =
        TimelineWaitingViewHolder(parent)

    /**
     * The fragment is passed through so the holder can reach its resources when it formats the
     * duration.
     */
    override fun onBindViewHolder(item: WaitingStep, viewHolder: TimelineWaitingViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindView(fragment, item)
    }
}
