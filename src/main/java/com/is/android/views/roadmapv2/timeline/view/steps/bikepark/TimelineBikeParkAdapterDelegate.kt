/*
 * Shows bike-park steps in the roadmap timeline list. The delegate takes any item that is a
 * BikeParkStep and builds a view holder with the injected network manager. On bind it passes the
 * step and the fragment given at construction to the holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.bikepark

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.BikeParkStep
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.KoinComponent
import org.koin.core.inject

class TimelineBikeParkAdapterDelegate(
    private val fragment: NavigationFragment
) : AbsListItemAdapterDelegate<BikeParkStep, TimelineAdapterItem, TimelineBikeParkStepViewHolder>(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens in the first onCreateViewHolder
     * call.
     */
    val appNetwork: AppNetworkManager by inject()

    override fun isForViewType(
        item: TimelineAdapterItem,
        items: MutableList<TimelineAdapterItem>,
        position: Int
    ): Boolean =
        item is BikeParkStep

    override fun onCreateViewHolder(parent: ViewGroup): TimelineBikeParkStepViewHolder {
        return TimelineBikeParkStepViewHolder(
            parent,
            appNetwork
        )
    }

    override fun onBindViewHolder(
        item: BikeParkStep,
        viewHolder: TimelineBikeParkStepViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, even a partial one, redraws the whole step.
        viewHolder.bindItem(item, fragment)
    }
}
