/*
 * Renders the header row of the same list. isForViewType claims only header items,
 * onCreateViewHolder inflates the header layout, and onBindViewHolder writes the stop area name
 * and a last-update line. The date is formatted through DateTools, which also receives the whole
 * info object, and is then inserted into a resource string.
 */
package com.`is`.android.views.elevator.crowdsourcing.delegate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.R
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.elevator.crowdsourcing.model.CrowdSourcingElevatorAdapterItemInterface
import com.`is`.android.views.elevator.crowdsourcing.model.CrowdSourcingElevatorHeaderAdapterItem

/**
 * Header of the crowdsourcingElevatorAdapter
 */
class CrowdSourcingElevatorHeaderAdapterDelegate(
        activity: Activity
) : AbsListItemAdapterDelegate<CrowdSourcingElevatorHeaderAdapterItem, CrowdSourcingElevatorAdapterItemInterface, CrowdSourcingElevatorHeaderAdapterDelegate.Companion.CrowdSourcingElevatorHeaderViewHolder>() {
    companion object {
        class CrowdSourcingElevatorHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * The inflater is captured once from the activity and used only to create header holders.
     */
    private val inflater = activity.layoutInflater

    override fun isForViewType(
            item: CrowdSourcingElevatorAdapterItemInterface,
            items: MutableList<CrowdSourcingElevatorAdapterItemInterface>,
            position: Int): Boolean {
        return item is CrowdSourcingElevatorHeaderAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): Companion.CrowdSourcingElevatorHeaderViewHolder {
        val view = inflater.inflate(R.layout.elevator_header_item, parent, false)
        return CrowdSourcingElevatorHeaderAdapterDelegate.Companion.CrowdSourcingElevatorHeaderViewHolder(view)
    }

    override fun onBindViewHolder(item: CrowdSourcingElevatorHeaderAdapterItem, holder: Companion.CrowdSourcingElevatorHeaderViewHolder, list: MutableList<Any>) {
        // The resources come from the bound view, so no context needs to be stored in the
        // delegate.
        val res = holder.itemView.resources
        val stopAreaElevatorInfo = item.stopAreaElevatorInfo

        //stop name of the stop_area
        val stopNameTextView = holder.itemView.findViewById<TextView>(R.id.text_stop_name)!!
        // A null stopArea sets null text, which clears any name left over from a recycled view.
        stopNameTextView.text = stopAreaElevatorInfo.stopArea?.name

        //If we have a date for the last modification
        val dateText = stopAreaElevatorInfo.lastUpdate?.let { date ->
            val dateFormat = DateTools.getLastUpdateDateAsString(date, stopAreaElevatorInfo)
            // The formatted date fills the placeholder of the situation-date string.
            res.getString(R.string.elevator_info_situation_date, dateFormat)
        }
        val dateTextView = holder.itemView.findViewById<TextView>(R.id.text_date)!!
        // When lastUpdate is null, dateText is null, so the date view is cleared rather than
        // keeping stale text.
        dateTextView.text = dateText

    }
}
