/*
 * Routes timeline items of type TimelinePriceAdapterItem to TimelineFooterPriceHolder. It passes
 * the same shared timeline state and listener to every holder it binds, together with the item's
 * fare fields.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.price

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelinePriceAdapterItem

internal class TimelinePriceAdapterDelegate(private val timelineStates: TimelineStates, private val timelineListener: RoadmapV2TimelineListener) : AbsListItemAdapterDelegate<TimelinePriceAdapterItem, TimelineAdapterItem, TimelineFooterPriceHolder>() {
    /**
     * Any other item type is left for other delegates to handle.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int) = item is TimelinePriceAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup) = TimelineFooterPriceHolder(parent)

    /**
     * The payload list is ignored, so each bind rebuilds the whole box, including a new
     * FareDetailsLayout.
     */
    override fun onBindViewHolder(item: TimelinePriceAdapterItem, viewHolder: TimelineFooterPriceHolder, list: List<Any>) {
        viewHolder.bind(timelineStates, timelineListener, item.farezone, item.fareAvailability, item.totalCost, item.fareInformations)
    }
}
