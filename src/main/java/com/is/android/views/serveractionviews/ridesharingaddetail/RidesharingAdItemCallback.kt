/*
 * Tells the differ whether two ads are the same entry and, only when they are, whether the row
 * must be bound again, leaving both checks to the item's own methods.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import androidx.recyclerview.widget.DiffUtil

import com.`is`.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem

internal object RidesharingAdItemCallback : DiffUtil.ItemCallback<RidesharingAdItem>() {
    override fun areItemsTheSame(oldItem: RidesharingAdItem, newItem: RidesharingAdItem): Boolean = oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: RidesharingAdItem, newItem: RidesharingAdItem): Boolean = oldItem.hasTheSameContentAs(newItem)
}
