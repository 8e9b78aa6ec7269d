/*
 * Sends plain ride sharing steps in the timeline list to TimelineRideSharingViewHolder. The
 * delegate resolves AppNetworkManager from Koin the first time a holder is created and passes that
 * same instance to every holder. On bind it forwards the step together with the navigation
 * fragment given at construction. The holder uses that fragment for resources, inflation and
 * actions.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.RideSharingStep
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.KoinComponent
import org.koin.core.get

class TimelineRideSharingStepAdapterDelegate(private val fragment: NavigationFragment) :
    AbsListItemAdapterDelegate<RideSharingStep, TimelineAdapterItem, TimelineRideSharingViewHolder>(), KoinComponent {

    /**
     * Koin resolves this on the first read and the value is then kept; the NONE mode adds no
     * locking around that first read.
     */
    val appNetwork: AppNetworkManager by lazy(LazyThreadSafetyMode.NONE) { get<AppNetworkManager>() }

    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean =
        item is RideSharingStep


    override fun onCreateViewHolder(parent: ViewGroup): TimelineRideSharingViewHolder =
        TimelineRideSharingViewHolder(parent, appNetwork)


    /**
     * Payloads are ignored, so a partial update rebinds the full card.
     */
    override fun onBindViewHolder(item: RideSharingStep, viewHolder: TimelineRideSharingViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindItem(item, fragment)
    }
}
