/*
 * Holds the views of one direct departure row and fills them from a
 * NextDepartureDirectAdapterItem: the line icon from the schedule's line, an optional journey
 * name, the destination and the departure time. Views are found once at construction, so a
 * recycled holder only sets new values in bindView.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.`is`.android.R
import com.`is`.android.components.drawable.line.LineIconViewV2

class NextDepartureDirectHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var lineIconViewV2: LineIconViewV2 =
        itemView.findViewById(R.id.line_icon_view)

    private var vehicleJourneyNameText: TextView =
        itemView.findViewById(R.id.vehicle_journey_name_text)

    internal var destinationText: TextView =
        itemView.findViewById(R.id.destination_text)

    internal var timeText: TextView =
        itemView.findViewById(R.id.time_text)

    /**
     * Inflates next_departures_direct_item with attachToRoot false, because the RecyclerView
     * attaches the row to its parent itself.
     */
    constructor(inflater: LayoutInflater, parent: ViewGroup) : this(
        inflater.inflate(R.layout.next_departures_direct_item, parent, false)
    )

    fun bindView(item: NextDepartureDirectAdapterItem) {

        val schedule = item.schedulesDirect

        // Line Icon, Name and color
        lineIconViewV2.build(
            schedule.line.id,
            schedule.line.operatorid,
            schedule.line.lineColor,
            schedule.line.textLineColor,
            schedule.line.sname,
            schedule.line.imageTimestamp
        )

        val time = schedule.time

        // Both branches set visibility, so a recycled row that hid the name shows it again when
        // the next item has one.
        if (time.vehiclejourneyname.isNullOrEmpty()) {
            vehicleJourneyNameText.visibility = View.GONE
        } else {
            vehicleJourneyNameText.visibility = View.VISIBLE
            vehicleJourneyNameText.text = time.vehiclejourneyname
        }

        destinationText.text = "> " + time.destinationdisplay
        // The departure time is formatted by getDepartureTimeInfo, which receives the item's
        // displayLastMinutes flag and this row's context.
        timeText.text = time.getDepartureTimeInfo(
            item.displayLastMinutes,
            itemView.context
        )
    }

}
