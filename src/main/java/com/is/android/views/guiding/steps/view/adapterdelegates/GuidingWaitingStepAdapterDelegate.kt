/*
 * Routes waiting steps to their own row in the delegate-based list adapter. It creates
 * GuidingWaitingStepViewHolder rows and binds each one with the WaitingStep wrapped inside the
 * GuidingStep.Waiting item.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.guiding.model.GuidingStep

class GuidingWaitingStepAdapterDelegate : AbsListItemAdapterDelegate<GuidingStep.Waiting, GuidingStep, GuidingWaitingStepViewHolder>() {

    override fun isForViewType(
        item: GuidingStep,
        items: MutableList<GuidingStep>,
        position: Int,
    ): Boolean = item is GuidingStep.Waiting

    override fun onCreateViewHolder(parent: ViewGroup): GuidingWaitingStepViewHolder {
        return GuidingWaitingStepViewHolder(parent)
    }

    override fun onBindViewHolder(
        item: GuidingStep.Waiting,
        viewHolder: GuidingWaitingStepViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Only the wrapped step is passed on, and payloads are ignored.
        viewHolder.bindView(item.step)
    }
}
