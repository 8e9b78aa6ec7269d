/*
 * Plugs VTC steps into a delegating list adapter: it claims only items that are VtcStep, builds
 * each TimelineVtcViewHolder with the app's network manager, and binds by passing the step and the
 * hosting fragment to the holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.vtc

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.VtcStep
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent

class TimelineVtcStepAdapterDelegate(private val fragment: NavigationFragment) : AbsListItemAdapterDelegate<VtcStep,
        TimelineAdapterItem,
        TimelineVtcViewHolder>(), KoinComponent {
    /**
     * Resolved from the Koin root scope on first access rather than at construction; NONE mode
     * uses no locking, so that first access must not race across threads.
     */
    val appNetwork: AppNetworkManager by lazy(LazyThreadSafetyMode.NONE) {
        getKoin()._scopeRegistry.rootScope.get<AppNetworkManager>()
    }

    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean =
            item is VtcStep

    override fun onCreateViewHolder(parent: ViewGroup): TimelineVtcViewHolder {
        return TimelineVtcViewHolder(parent, appNetwork)
    }

    override fun onBindViewHolder(item: VtcStep, viewHolder: TimelineVtcViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindItem(item, fragment)
    }
}
