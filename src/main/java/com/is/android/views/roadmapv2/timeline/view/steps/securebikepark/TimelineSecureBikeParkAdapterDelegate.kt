/*
 * Shows secure bike park steps in the timeline list. isForViewType claims only SecureBikeParkStep
 * items. onCreateViewHolder builds a TimelineSecureBikeParkViewHolder and passes it the injected
 * network manager. onBindViewHolder hands each step, along with the fragment given at
 * construction, to the holder's bindItem.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.securebikepark

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.SecureBikeParkStep
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.KoinComponent
import org.koin.core.inject

class TimelineSecureBikeParkAdapterDelegate(private val fragment: NavigationFragment) :
    AbsListItemAdapterDelegate<SecureBikeParkStep, TimelineAdapterItem, TimelineSecureBikeParkViewHolder>(),
    KoinComponent {

    /**
     * Koin resolves this lazily on first access, which is the first onCreateViewHolder call. After
     * that, every holder gets the same instance.
     */
    val appNetwork by inject<AppNetworkManager>()

    override fun isForViewType(
        item: TimelineAdapterItem,
        items: MutableList<TimelineAdapterItem>,
        position: Int,
    ): Boolean {
        return item is SecureBikeParkStep
    }

    override fun onCreateViewHolder(parent: ViewGroup) = TimelineSecureBikeParkViewHolder(parent, appNetwork)

    override fun onBindViewHolder(
        item: SecureBikeParkStep,
        viewHolder: TimelineSecureBikeParkViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Payloads are ignored, so every bind, including a partial update, redraws the whole step.
        viewHolder.bindItem(item, fragment)
    }

}
