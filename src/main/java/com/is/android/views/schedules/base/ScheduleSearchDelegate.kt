/*
 * Renders a full-screen message row for list items of type 14 with the same steps as
 * ScheduleEmptySearchDelegate. Text and optional image come from the constructor, not the item,
 * and the refresh button is always hidden. Both classes are open, so subclasses can change how
 * binding works.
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

open class ScheduleSearchDelegate(@StringRes
                                  private val textResource: Int,
                                  @DrawableRes
                                  private val imageDrawable: Int? = null)
    : ScheduleAdapterDelegate<ScheduleAdapterItem, ErrorViewHolder>() {

    /**
     * Checks items[position] rather than the item argument, so only ScheduleAdapterItem entries
     * with type 14 go to this delegate.
     */
    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int): Boolean {
        return items[position] is ScheduleAdapterItem && (items[position] as ScheduleAdapterItem).type == 14
    }

    override fun onCreateViewHolder(parent: ViewGroup): ErrorViewHolder {
        return ErrorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_full_screen_item, parent, false))
    }

    override fun onBindViewHolder(item: ScheduleAdapterItem, viewHolder: ErrorViewHolder, payloads: List<Any>) {
        (viewHolder.itemView.findViewById<View>(R.id.text) as TextView).setText(textResource)
        // Both branches set visibility so a reused view holder never keeps the image state from an
        // earlier bind; passing null for imageDrawable hides the image.
        if (imageDrawable == null) {
            viewHolder.itemView.findViewById<ImageView>(R.id.image).visibility = View.GONE
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.image).setImageResource(imageDrawable)
            viewHolder.itemView.findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
        }
        // The layout's refresh button stays hidden here; in this package only
        // ScheduleErrorDelegate shows it.
        viewHolder.itemView.findViewById<MaterialButton>(R.id.refreshButton).visibility = View.GONE
    }

    override fun getSection(item: IScheduleAdapterItem) = -1
}
