/*
 * Adapter delegate that claims only the arrival variant of on-demand transport steps and binds its
 * inner step into an arrival holder.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.guiding.model.GuidingStep

class GuidingTODArrivalStepAdapterDelegate :
    AbsListItemAdapterDelegate<GuidingStep.TOD, GuidingStep, GuidingTODArrivalStepViewHolder>() {
    override fun isForViewType(item: GuidingStep, items: MutableList<GuidingStep>, position: Int): Boolean {
        // Departure TOD steps fail this check, so another delegate must handle them.
        return item is GuidingStep.TOD.Arrival
    }

    override fun onCreateViewHolder(parent: ViewGroup): GuidingTODArrivalStepViewHolder {
        return GuidingTODArrivalStepViewHolder(parent)
    }

    override fun onBindViewHolder(item: GuidingStep.TOD, holder: GuidingTODArrivalStepViewHolder, payloads: MutableList<Any>) {
        // The holder receives only the wrapped TODStep and not the list item itself.
        holder.bindView(item.step)
    }
}
