/*
 * Renders the error row for list items of type 13 in the same full-screen layout the search
 * delegates use. Text and image come from the item, and the refresh button is wired to an optional
 * SchedulesErrorClickListener. Unlike those delegates, binding shows the refresh button.
 */
package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.`is`.android.R

open class ScheduleErrorDelegate(private val clickListener: SchedulesErrorClickListener?):
        ScheduleAdapterDelegate<ScheduleAdapterItem, ErrorViewHolder>() {

    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int): Boolean {
        return items[position] is ScheduleAdapterItem && (items[position] as ScheduleAdapterItem).type == 13
    }

    override fun onCreateViewHolder(parent: ViewGroup): ErrorViewHolder {
        return ErrorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_full_screen_item, parent, false))
    }

    override fun onBindViewHolder(item: ScheduleAdapterItem, viewHolder: ErrorViewHolder, payloads: List<Any>) {
        // Text is set only when the item carries a resource; when it is null the TextView is left
        // as it was.
        item.errorTextRes?.let { (viewHolder.itemView.findViewById<View>(R.id.text) as TextView).setText(it) }
        // When errorImageRes is set, let returns Unit, so the elvis branch that hides the image
        // runs only when the resource is null.
        item.errorImageRes?. let {
            viewHolder.itemView.findViewById<ImageView>(R.id.image).setImageResource(it)
            (viewHolder.itemView.findViewById<View>(R.id.image) as ImageView).visibility = View.VISIBLE
        } ?: (viewHolder.itemView.findViewById<View>(R.id.image) as ImageView).setVisibility(View.GONE)
        // The click handler is attached only when a listener was supplied, but the button is made
        // visible in both cases.
        clickListener?.let { (viewHolder.itemView.findViewById<View>(R.id.refreshButton) as MaterialButton).setOnClickListener { clickListener.onRefreshErrorClicked() } }
        viewHolder.itemView.findViewById<MaterialButton>(R.id.refreshButton).visibility = View.VISIBLE
    }

    override fun getSection(item: IScheduleAdapterItem) = -1
}
