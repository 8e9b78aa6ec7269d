/*
 * Binds the rows of the lines list that carry a line, using the one layout for both row types. A
 * tap on the row goes to the shared click listener. The menu button shows only on type 2 rows and
 * reports the holder's position to the menu listener. Rows of type 1 or 2 with no line are not
 * matched here.
 */
package com.`is`.android.views.schedules.lines.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.components.layouts.LineInfoLayout
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.MenuClickListener
import com.`is`.android.views.schedules.base.RecentViewHolder
import com.`is`.android.views.schedules.base.ScheduleAdapterDelegate

/**
 * Line rows (type 1) and recent line rows (type 2, whose menu removes them from the history).
 */
class LinesDelegate(
    private val clickListener: View.OnClickListener,
    private val menuClickListener: MenuClickListener
) : ScheduleAdapterDelegate<LinesAdapterItem, LinesDelegate.LineViewHolder>() {

    /**
     * The null check on line means a row of type 1 or 2 without a line never reaches
     * onBindViewHolder, so the early return there only narrows the type.
     */
    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int): Boolean =
        item is LinesAdapterItem && (item.type == 1 || item.type == 2) && item.line != null

    override fun onCreateViewHolder(parent: ViewGroup): LineViewHolder =
        LineViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.line_item_v2, parent, false), menuClickListener)

    override fun onBindViewHolder(item: LinesAdapterItem, viewHolder: LineViewHolder, payloads: List<Any>) {
        val line = item.line ?: return
        viewHolder.itemView.setOnClickListener(clickListener)
        viewHolder.itemView.findViewById<TextView>(R.id.line_name)!!.text = line.lname
        viewHolder.itemView.findViewById<TextView>(R.id.subnetwork_name)!!.apply {
            text = line.subnetworkname
            // Holders are reused between rows, so visibility is set both ways; a null or empty
            // subnetwork name takes no room.
            visibility = if (line.subnetworkname.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewHolder.itemView.findViewById<LineInfoLayout>(R.id.line_info_view)!!.build(line)
        viewHolder.itemView.findViewById<View>(R.id.line_menu)!!.apply {
            // Set both ways because one holder may show a type 1 row after a type 2 row.
            visibility = if (item.type == 2) View.VISIBLE else View.GONE
            // The adapter position is read when the button is tapped, not when bound, so it
            // follows moves made after binding.
            setOnClickListener { menuClickListener.onMenuClick(it, viewHolder.adapterPosition) }
        }
    }

    /**
     * Every item gets -1, whatever its type.
     */
    override fun getSection(item: IScheduleAdapterItem) = -1

    /**
     * Exposes the menu listener through RecentViewHolder; this delegate always passes a non-null
     * one.
     */
    class LineViewHolder(v: View, override val menuClickListener: MenuClickListener?) :
        RecyclerView.ViewHolder(v), RecentViewHolder
}
