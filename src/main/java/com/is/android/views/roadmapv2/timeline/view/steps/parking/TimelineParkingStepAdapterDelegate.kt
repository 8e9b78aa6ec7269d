/*
 * Plugs parking steps into a delegate-based list adapter. It claims only items that are a ParkStep
 * and creates a TimelineParkingViewHolder that shares this delegate's network manager. On bind it
 * passes each step, along with the fragment and listener given at construction, to the holder's
 * bindItem.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.parking

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.ParkStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.ncapdevi.fragnav.NavigationFragment

import kotlin.LazyThreadSafetyMode

import org.koin.core.KoinComponent

class TimelineParkingStepAdapterDelegate(private val fragment: NavigationFragment, private val timelineListener: RoadmapV2TimelineListener) :
    AbsListItemAdapterDelegate<ParkStep, TimelineAdapterItem, TimelineParkingViewHolder>(), KoinComponent {

    /**
     * Fetched from Koin on first access, when the first holder is created.
     * LazyThreadSafetyMode.NONE means no locking, so that first access has to happen on one
     * thread.
     */
    val appNetwork : AppNetworkManager by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }

    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
        return item is ParkStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineParkingViewHolder {
        return TimelineParkingViewHolder(parent, appNetwork)
    }

    /**
     * Payloads are ignored, so every bind redoes the whole row.
     */
    override fun onBindViewHolder(item: ParkStep, viewHolder: TimelineParkingViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindItem(item, fragment, timelineListener)
    }

}
