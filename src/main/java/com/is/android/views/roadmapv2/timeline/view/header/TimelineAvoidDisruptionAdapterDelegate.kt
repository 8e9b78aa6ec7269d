/*
 * Supplies a timeline list row that shows a fixed avoid-disruption button and passes its taps to
 * the shared timeline listener. The delegate claims any item of the avoid-disruption type. It
 * builds a holder that inflates the row and wires the button once, then binds nothing afterwards
 * because the row carries no item data.
 */
package com.`is`.android.views.roadmapv2.timeline.view.header

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.R
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.header.TimelineAvoidDisruptionAdapterItem

class TimelineAvoidDisruptionAdapterDelegate(private val timelineListener: RoadmapV2TimelineListener) : AbsListItemAdapterDelegate<TimelineAvoidDisruptionAdapterItem, TimelineAdapterItem, TimelineAvoidDisruptionAdapterDelegate.TimelineAvoidDisruptionViewHolder>() {
    override fun isForViewType(timelineAdapterItem: TimelineAdapterItem, list: List<TimelineAdapterItem>, position: Int): Boolean {
        return timelineAdapterItem is TimelineAvoidDisruptionAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineAvoidDisruptionViewHolder {
        return TimelineAvoidDisruptionViewHolder(parent, timelineListener)
    }

    /**
     * Nothing to bind here: the row's content is the same for every item. The click listener set
     * in the holder's constructor stays valid across recycling because it only calls the listener.
     */
    override fun onBindViewHolder(timelineAvoidDisruptionAdapterItem: TimelineAvoidDisruptionAdapterItem, timelineAvoidDisruptionViewHolder: TimelineAvoidDisruptionViewHolder, list: List<Any>) {
        // do nothing
    }

    class TimelineAvoidDisruptionViewHolder(parent: ViewGroup, timelineListener: RoadmapV2TimelineListener) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_avoid_disruption, parent, false)) {
        init {
            itemView.findViewById<Button>(R.id.avoid_disruption_button)
                    .setOnClickListener { timelineListener.avoidDisruption() }
        }
    }
}
