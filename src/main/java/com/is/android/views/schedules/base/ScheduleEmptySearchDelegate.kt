/*
 * Renders the full-screen message row for list items of type 15, using a fixed text and optional
 * image given to the constructor rather than data from the item. The view holder is built from the
 * full-screen layout, binding always hides the refresh button, and rows report section -1.
 */
package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.android.material.button.MaterialButton
import com.`is`.android.R

/**
 * This section appears when an empty search products occurs.
 */
open class ScheduleEmptySearchDelegate(@StringRes
                                  private val textResource: Int,
                                       @DrawableRes
                                       private val imageDrawable: Int? = null)
    : ScheduleAdapterDelegate<ScheduleAdapterItem, ErrorViewHolder>() {

    /**
     * Reads the item from items[position] rather than the item argument, and matches only
     * ScheduleAdapterItem entries of type 15.
     */
    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int): Boolean {
        return items[position] is ScheduleAdapterItem && (items[position] as ScheduleAdapterItem).type == 15
    }

    override fun onCreateViewHolder(parent: ViewGroup): ErrorViewHolder {
        return ErrorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_full_screen_item, parent, false))
    }

    override fun onBindViewHolder(item: ScheduleAdapterItem, viewHolder: ErrorViewHolder, payloads: List<Any>) {
        (viewHolder.itemView.findViewById<View>(R.id.text) as TextView).setText(textResource)
        // Visibility is set in both branches because a recycled view holder can arrive with the
        // image in either state. A null drawable hides the image; otherwise the drawable is loaded
        // and shown.
        if (imageDrawable == null) {
            viewHolder.itemView.findViewById<ImageView>(R.id.image).visibility = View.GONE
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.image).setImageResource(imageDrawable)
            viewHolder.itemView.findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
        }
        viewHolder.itemView.findViewById<MaterialButton>(R.id.refreshButton).visibility = View.GONE
    }

    override fun getSection(item: IScheduleAdapterItem) = -1
}
