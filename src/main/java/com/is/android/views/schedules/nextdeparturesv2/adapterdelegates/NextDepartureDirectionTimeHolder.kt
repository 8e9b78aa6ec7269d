/*
 * Shows one next departure for a direction in a card: bindView fills the destination, time and
 * real-time views from the item's departure, and hands card taps to the optional interaction with
 * the departure, direction and line.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.`is`.android.R

class NextDepartureDirectionTimeHolder(
        itemView: View,
        private val interaction: NextDepartureDirectionTimeItemInteraction?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Inflates the row layout into parent without attaching it, because RecyclerView attaches
     * holder views itself.
     */
    constructor(inflater: LayoutInflater,
                parent: ViewGroup,
                interaction: NextDepartureDirectionTimeItemInteraction?)
            : this(inflater.inflate(R.layout.next_departures_direction_time_item, parent, false), interaction)

    internal var root: View = itemView.findViewById<CardView>(R.id.next_departure_direction_item_item_root)
    internal var destinationText: TextView = itemView.findViewById<TextView>(R.id.destination_text)
    internal var timeText: TextView = itemView.findViewById<TextView>(R.id.time_text)
    internal var realTimeIcon: ImageView = itemView.findViewById<ImageView>(R.id.real_time_icon)

    fun bindView(item: NextDepartureDirectionTimeAdapterItem) {
        with(item.nextDeparture) {
            destinationText.text = this.destinationdisplay
            timeText.text = this.getDepartureTimeInfo(item.isDisplayLastMinutes, itemView.context)
            // The icon is hidden explicitly because holders are reused, and a row that was
            // real-time before would otherwise keep its icon.
            realTimeIcon.visibility = if (this.realtime == 1) View.VISIBLE else View.GONE
        }

        // interaction is fixed per holder, so when it is null no listener is ever attached;
        // otherwise each bind replaces the listener, so a tap reports the item bound last.
        interaction?.let {
            root.setOnClickListener {
                interaction.onItemClicked(item.nextDeparture, item.direction, item.line)
            }
        }
    }

}
