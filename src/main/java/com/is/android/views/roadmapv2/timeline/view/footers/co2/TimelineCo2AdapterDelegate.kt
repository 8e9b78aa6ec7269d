/*
 * Adapter delegate that claims TimelineCo2AdapterItem entries of the timeline list, creates a
 * TimelineFooterCo2Holder for them and binds each with the shared timeline states, the listener
 * and the item's three CO2 values.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.co2

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineCo2AdapterItem

class TimelineCo2AdapterDelegate(
        private val timelineStates: TimelineStates,
        private val timelineListener: RoadmapV2TimelineListener) : AbsListItemAdapterDelegate<TimelineCo2AdapterItem, TimelineAdapterItem, TimelineFooterCo2Holder>() {
    /**
     * Only the item's type decides; the list and position are not used.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is TimelineCo2AdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineFooterCo2Holder {
        return TimelineFooterCo2Holder(parent)
    }

    /**
     * The payload list is ignored, so every bind redraws the whole footer from co2, carCo2 and
     * co2Savings.
     */
    override fun onBindViewHolder(item: TimelineCo2AdapterItem, viewHolder: TimelineFooterCo2Holder, list: List<Any>) {
        viewHolder.bind(timelineStates, timelineListener, item.co2, item.carCo2, item.co2Savings)
    }
}
