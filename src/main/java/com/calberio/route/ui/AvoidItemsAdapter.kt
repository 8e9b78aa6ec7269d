/*
 * Shows the avoided lines and stops in one list with two row layouts. getItemViewType picks LINE
 * or STOP from the item's class, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder then casts the holder's binding back according to the item's class. The
 * constructor's two callbacks receive the id of the row whose clear icon was tapped, and Diff lets
 * submitList update only the rows that changed.
 */
package com.calberio.route.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.util.LineIconLoader
import com.calberio.model.core.data.transport.Modes
import com.calberio.route.data.journey.model.AvoidItem
import com.calberio.route.databinding.AvoidItemLineBinding
import com.calberio.route.databinding.AvoidItemStopBinding
import com.`is`.android.sharedextensions.parseColor

/**
 * The lines and stops the trip avoids; the clear icon of a row stops avoiding it.
 */
internal class AvoidItemsAdapter(
    private val onLineCleared: (String) -> Unit,
    private val onStopCleared: (String) -> Unit
) : ListAdapter<AvoidItem, AvoidItemsAdapter.Holder>(Diff) {

    /**
     * Holds either row binding; onBindViewHolder relies on getItemViewType and the item's class
     * agreeing when it casts the binding.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int) = if (getItem(position) is AvoidItem.AvoidLine) LINE else STOP

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            if (viewType == LINE) AvoidItemLineBinding.inflate(inflater, parent, false)
            else AvoidItemStopBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is AvoidItem.AvoidLine -> (holder.binding as AvoidItemLineBinding).apply {
                // The image is set only when the mode has a drawable.
                item.mode.getDrawable()?.let { modeIcon.setImageResource(it) }
                // Missing line colours fall back to a white background and black text.
                LineIconLoader.instance.loadLineDrawable(
                    root.context, item.id, item.operatorId, item.imageTimestamp,
                    item.lineColor.parseColor(Color.WHITE), item.lineTextColor.parseColor(Color.BLACK), item.name, lineIcon
                )
                // Listeners are set on every bind, so a recycled row reports the id of the item it
                // currently shows.
                clearIcon.setOnClickListener { onLineCleared(item.id) }
            }
            is AvoidItem.AvoidStop -> (holder.binding as AvoidItemStopBinding).apply {
                // Stop rows always show the walking icon.
                Modes.WALK.getDrawable()?.let { modeIcon.setImageResource(it) }
                stopName.text = item.name
                clearIcon.setOnClickListener { onStopCleared(item.id) }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<AvoidItem>() {
        /**
         * Identity and content checks come from AvoidItem itself. Items with the same identity but
         * different content rebind the existing row instead of replacing it.
         */
        override fun areItemsTheSame(oldItem: AvoidItem, newItem: AvoidItem) = oldItem.isTheSameAs(newItem)
        override fun areContentsTheSame(oldItem: AvoidItem, newItem: AvoidItem) = oldItem.hasTheSameContentAs(newItem)
    }

    private companion object {
        const val LINE = 0
        const val STOP = 1
    }
}
