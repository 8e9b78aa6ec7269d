/*
 * Binds a direction section header. Tapping the section reports its departure, direction and line
 * to the interaction callback. The line icon shows only when a line is present and hideLineIcon is
 * false, and the label falls back from the display text to the raw direction.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.`is`.android.R
import com.`is`.android.components.drawable.line.LineIconView

class NextDepartureDirectionHolder(
    itemView: View,
    private val hideLineIcon: Boolean,
    private val interaction: NextDepartureDirectionSectionInteraction
) : RecyclerView.ViewHolder(itemView) {

    var lineIcon: LineIconView = itemView.findViewById(R.id.next_departure_direction_section_line_icon)
    var directionText: TextView = itemView.findViewById(R.id.next_departure_direction_section_text)

    fun bind(item: NextDepartureDirectionSectionAdapterItem) {

        // The listener is replaced on each bind, so a recycled header reports the item it
        // currently shows rather than an earlier one.
        itemView.findViewById<LinearLayout>(R.id.next_departure_direction_section).setOnClickListener {
            interaction.onItemClicked(item.nextDeparture, item.scheduleDirection, item.line)
        }

        if (item.line == null || hideLineIcon) {
            lineIcon.visibility = View.GONE
        } else {
            lineIcon.build(item.line)
            lineIcon.visibility = View.VISIBLE
        }

        // An empty display string falls back to the raw direction value.
        directionText.text =
            if (item.scheduleDirection.display.isEmpty()) {
                item.scheduleDirection.direction
            } else {
                item.scheduleDirection.display
            }
    }

}
