/*
 * Shows bike-sharing station steps in the roadmap timeline list. It follows the same delegate
 * pattern as bike parks: it claims only BikeSharingStationStep items and builds holders with the
 * lazily injected network manager. It also keeps a RoadmapV2TimelineListener, which it hands to
 * every bind together with the fragment.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.KoinComponent
import org.koin.core.inject

class TimelineBikeSharingStationAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<BikeSharingStationStep, TimelineAdapterItem, TimelineBikeSharingStationStepViewHolder>(),
    KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens in the first onCreateViewHolder
     * call.
     */
    val appNetwork: AppNetworkManager by inject()

    override fun isForViewType(
        item: TimelineAdapterItem,
        items: MutableList<TimelineAdapterItem>,
        position: Int
    ): Boolean {
        return item is BikeSharingStationStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineBikeSharingStationStepViewHolder {
        return TimelineBikeSharingStationStepViewHolder(
            parent,
            appNetwork
        )
    }

    override fun onBindViewHolder(
        step: BikeSharingStationStep,
        viewHolder: TimelineBikeSharingStationStepViewHolder,
        list: MutableList<Any>
    ) {
        // The payload list is ignored, so every bind redraws the full step. The listener is
        // forwarded so the holder can report events back to the timeline.
        viewHolder.bindItem(step, fragment, timelineListener)
    }
}
