/*
 * Renders the loading row for list items of type 12 from a static layout, so binding has nothing
 * to fill in and the row reports section -1.
 */
package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.R

class ScheduleLoadingDelegate() : ScheduleAdapterDelegate<ScheduleAdapterItem, LoadingViewHolder>() {

    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int): Boolean {
        return items[position] is ScheduleAdapterItem && (items[position] as ScheduleAdapterItem).type == 12
    }

    override fun onCreateViewHolder(parent: ViewGroup): LoadingViewHolder {
        return LoadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_loading_item, parent, false))
    }

    /**
     * Left empty because the loading layout takes no item data.
     */
    override fun onBindViewHolder(item: ScheduleAdapterItem, viewHolder: LoadingViewHolder, payloads: List<Any>) {}

    override fun getSection(item: IScheduleAdapterItem) = -1
}
