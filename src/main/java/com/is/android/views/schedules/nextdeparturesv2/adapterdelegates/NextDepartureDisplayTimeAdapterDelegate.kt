/*
 * Binds NextDepartureDisplayTimeAdapterItem rows with NextDepartureViewHolder, with the line icon
 * on. The format and the interaction are fixed when the delegate is made and passed to every
 * holder it creates, so a different format needs a new delegate. Binding only hands the item's
 * NextDepartures to bindView.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.R
import com.`is`.android.views.schedules.nextdepartures.NextDepartureViewHolder
import com.`is`.android.views.schedules.nextdeparturesv2.model.NextDepartureDisplayTimeAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

/**
 * The next departures of a destination display, as one row.
 */
class NextDepartureDisplayTimeAdapterDelegate(
    private val inflater: LayoutInflater,
    private val displayLastMinutes: Boolean,
    private val interaction: NextDepartureViewHolder.NextDepartureInteraction
) : AbsListItemAdapterDelegate<NextDepartureDisplayTimeAdapterItem, NextDepartureAdapterInterface, NextDepartureViewHolder>() {

    override fun isForViewType(item: NextDepartureAdapterInterface, items: MutableList<NextDepartureAdapterInterface>, position: Int) =
        item is NextDepartureDisplayTimeAdapterItem

    /**
     * One holder per created view, built with the options this delegate was given.
     */
    override fun onCreateViewHolder(parent: ViewGroup): NextDepartureViewHolder =
        NextDepartureViewHolder.Builder(inflater.inflate(R.layout.nextdepartures_item, parent, false))
            .showLine(true)
            .displayLastMinutes(displayLastMinutes)
            .interaction(interaction)
            .build()

    override fun onBindViewHolder(item: NextDepartureDisplayTimeAdapterItem, holder: NextDepartureViewHolder, payloads: MutableList<Any>) {
        // The row's own context is passed, so the time views are made with the same context as the
        // row.
        holder.bindView(holder.itemView.context, item.nextDepartures)
    }
}
