/*
 * Adapter delegate for the departure variant of on-demand transport steps. It holds a network
 * manager and a fragment from construction. Each new holder gets the network manager, and each
 * bind passes the fragment along with the inner step.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.views.guiding.model.GuidingStep
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The same fragment and network manager are shared by every holder this delegate creates or binds.
 */
class GuidingTODDepartureStepAdapterDelegate(private val appNetworkManager: AppNetworkManager, private val fragment: NavigationFragment) :
    AbsListItemAdapterDelegate<GuidingStep.TOD, GuidingStep, GuidingTODDepartureStepViewHolder>() {
    override fun isForViewType(item: GuidingStep, items: MutableList<GuidingStep>, position: Int): Boolean {
        // Only TOD.Departure items match. Arrival items are left to the arrival delegate.
        return item is GuidingStep.TOD.Departure
    }

    override fun onCreateViewHolder(parent: ViewGroup): GuidingTODDepartureStepViewHolder {
        // The network manager is handed to each holder at creation. Binding later needs only the
        // fragment.
        return GuidingTODDepartureStepViewHolder(parent, appNetworkManager)
    }

    override fun onBindViewHolder(
        item: GuidingStep.TOD,
        holder: GuidingTODDepartureStepViewHolder,
        payloads: MutableList<Any>
    ) {
        // The fragment is passed on each bind because the holder reads its context, resources and
        // layout inflater there.
        holder.bindView(fragment, item.step)
    }
}
