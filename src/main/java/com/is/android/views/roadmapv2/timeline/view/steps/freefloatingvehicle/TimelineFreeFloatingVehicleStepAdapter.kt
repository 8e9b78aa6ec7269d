/*
 * Plugs free-floating vehicle steps into a delegate-based timeline list. The delegate claims items
 * that are FreeFloatingVehicleStep, builds view holders with the injected network manager, and
 * forwards each bind along with the fragment, shared timeline state and listener it was given.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.freefloatingvehicle

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.KoinComponent
import org.koin.core.inject

class TimelineFreeFloatingVehicleStepAdapter(private val fragment: NavigationFragment,
                                             private val timelineStates: TimelineStates,
                                             private val timelineListener: RoadmapV2TimelineListener) :
        AbsListItemAdapterDelegate<FreeFloatingVehicleStep, TimelineAdapterItem, TimelineFreeFloatingVehicleViewHolder>(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, which happens in onCreateViewHolder; the same
     * instance is handed to every view holder this delegate creates.
     */
    val appNetwork: AppNetworkManager by inject()

    /**
     * The type check alone decides the match; list and position are unused.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is FreeFloatingVehicleStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineFreeFloatingVehicleViewHolder {
        return TimelineFreeFloatingVehicleViewHolder(parent, appNetwork)
    }

    override fun onBindViewHolder(item: FreeFloatingVehicleStep, viewHolder: TimelineFreeFloatingVehicleViewHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so partial-update notifications still cause a full rebind.
        viewHolder.bindItem(item, fragment, timelineStates, timelineListener)
    }


}
