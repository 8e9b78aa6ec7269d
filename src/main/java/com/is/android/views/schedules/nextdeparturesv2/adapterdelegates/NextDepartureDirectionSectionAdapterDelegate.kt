/*
 * Delegate for direction section headers in the next departures list. It claims items that are
 * NextDepartureDirectionSectionAdapterItem and inflates the section layout. It hands each new
 * holder the same interaction and the same hideLineIcon flag, so both apply to every header this
 * delegate creates.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.R
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

class NextDepartureDirectionSectionAdapterDelegate(private val inflater: LayoutInflater,
                                                   private val interaction: NextDepartureDirectionSectionInteraction,
                                                   private val hideLineIcon: Boolean) :
    AbsListItemAdapterDelegate<NextDepartureDirectionSectionAdapterItem, NextDepartureAdapterInterface, NextDepartureDirectionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup):
            NextDepartureDirectionHolder {
        // attachToRoot is false because the RecyclerView adds the view to its parent itself.
        val view = inflater.inflate(R.layout.next_departures_direction_section_item, parent, false)
        return NextDepartureDirectionHolder(view, hideLineIcon, interaction = interaction)
    }

    override fun isForViewType(
        item: NextDepartureAdapterInterface,
        items: List<NextDepartureAdapterInterface>,
        position: Int
    ): Boolean {
        return item is NextDepartureDirectionSectionAdapterItem
    }

    /**
     * Payloads are ignored, so partial updates rebind the whole header.
     */
    override fun onBindViewHolder(item: NextDepartureDirectionSectionAdapterItem, viewHolder: NextDepartureDirectionHolder, payloads: List<Any>) {
        viewHolder.bind(item)
    }
}
