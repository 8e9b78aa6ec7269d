/*
 * Renders section title rows for list items of type 10, inflating the section title layout and
 * filling its text from the item's string resource.
 */
package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.`is`.android.R

class ScheduleTitleSectionDelegate() : ScheduleAdapterDelegate<ScheduleAdapterItem, TitleSectionViewHolder>() {

    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int): Boolean {
        return items[position] is ScheduleAdapterItem && (items[position] as ScheduleAdapterItem).type == 10
    }

    override fun onCreateViewHolder(parent: ViewGroup): TitleSectionViewHolder {
        return TitleSectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.schedules_lines_section_title_item, parent, false))
    }

    override fun onBindViewHolder(item: ScheduleAdapterItem, viewHolder: TitleSectionViewHolder, payloads: List<Any>) {
        // titleRes is resolved through the view's context. When it is null the text view is not
        // touched, so it keeps any text from an earlier bind.
        item.titleRes?.let {
            (viewHolder.itemView.findViewById<View>(R.id.text_section_name) as TextView).text = viewHolder.itemView.context.getString(it)
        }
    }

    /**
     * Reports section -1 for title rows, the same value the other delegates here return.
     */
    override fun getSection(item: IScheduleAdapterItem) = -1
}
