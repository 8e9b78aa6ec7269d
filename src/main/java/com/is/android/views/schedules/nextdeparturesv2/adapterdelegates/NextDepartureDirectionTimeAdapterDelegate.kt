/*
 * Delegate for direction time rows. isForViewType picks items that are
 * NextDepartureDirectionTimeAdapterItem, and onCreateViewHolder builds a holder from the inflater,
 * the parent and the interaction. onBindViewHolder hands the item to bindView without using
 * payloads.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

class NextDepartureDirectionTimeAdapterDelegate(
    private val inflater: LayoutInflater,
    private val interaction: NextDepartureDirectionTimeItemInteraction
) :
    AbsListItemAdapterDelegate<NextDepartureDirectionTimeAdapterItem, NextDepartureAdapterInterface, NextDepartureDirectionTimeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): NextDepartureDirectionTimeHolder {
        // The holder gets the parent to inflate its own layout, and every row this delegate
        // creates shares one interaction instance.
        return NextDepartureDirectionTimeHolder(inflater, parent, interaction)
    }

    override fun isForViewType(
        item: NextDepartureAdapterInterface,
        items: List<NextDepartureAdapterInterface>,
        position: Int
    ): Boolean {
        return item is NextDepartureDirectionTimeAdapterItem
    }

    override fun onBindViewHolder(item: NextDepartureDirectionTimeAdapterItem, viewHolder: NextDepartureDirectionTimeHolder, list: List<Any>) {
        viewHolder.bindView(item)
    }
}
