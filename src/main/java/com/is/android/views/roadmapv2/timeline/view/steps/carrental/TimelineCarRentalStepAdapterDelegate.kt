/*
 * Plugs car rental steps into the roadmap timeline list through the adapter-delegates library. It
 * claims only items that are a CarRentalStep. For each one it creates a
 * TimelineCarRentalViewHolder that shares the network manager resolved from Koin. On each bind it
 * passes the holder the fragment, shared timeline states and listener given at construction.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.carrental

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.CarRentalStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.KoinComponent

class TimelineCarRentalStepAdapterDelegate(private val fragment: NavigationFragment,
                                           private val timelineStates: TimelineStates,
                                           private val timelineListener: RoadmapV2TimelineListener) :
    AbsListItemAdapterDelegate<CarRentalStep, TimelineAdapterItem, TimelineCarRentalViewHolder>(),
    KoinComponent {

    /**
     * Resolved once, on first access, from Koin's root scope with no locking, so the first read
     * has to happen on a single thread.
     */
    val appNetwork: AppNetworkManager by lazy(LazyThreadSafetyMode.NONE) {
        getKoin()._scopeRegistry.rootScope.get<AppNetworkManager>()
    }
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is CarRentalStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineCarRentalViewHolder {
        return TimelineCarRentalViewHolder(parent,appNetwork)
    }

    override fun onBindViewHolder(item: CarRentalStep, viewHolder: TimelineCarRentalViewHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so a partial rebind request still runs the full bind.
        viewHolder.bindItem(item, fragment, timelineStates, timelineListener)
    }


}
