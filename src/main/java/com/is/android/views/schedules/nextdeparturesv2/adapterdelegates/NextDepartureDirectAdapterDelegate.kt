/*
 * Plugs direct-schedule rows into a delegate-based RecyclerView adapter. The adapter asks
 * isForViewType which delegate owns an item, calls onCreateViewHolder to inflate a
 * NextDepartureDirectHolder, and then calls onBindViewHolder to fill it.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

class NextDepartureDirectAdapterDelegate(private val inflater: LayoutInflater) :
    AbsListItemAdapterDelegate<NextDepartureDirectAdapterItem, NextDepartureAdapterInterface, NextDepartureDirectHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): NextDepartureDirectHolder {
        return NextDepartureDirectHolder(inflater, parent)
    }

    override fun isForViewType(
        item: NextDepartureAdapterInterface,
        items: List<NextDepartureAdapterInterface>,
        position: Int
    ): Boolean {
        return item is NextDepartureDirectAdapterItem
    }

    /**
     * Payloads in list are ignored, so every bind, including a partial update, redraws the whole
     * row through bindView.
     */
    override fun onBindViewHolder(item: NextDepartureDirectAdapterItem, viewHolder: NextDepartureDirectHolder, list: List<Any>) {
        viewHolder.bindView(item)
    }
}
