/*
 * Tells DiffUtil how to compare bike station items: isTheSameAs decides identity and
 * hasTheSameContentAs decides whether a matched row must be redrawn.
 */
package com.`is`.android.views.serveractionviews.bikestationdetail

import androidx.recyclerview.widget.DiffUtil
import com.`is`.android.data.serveractionsviews.bikestationdetail.BikeStationItem

internal object BikeStationItemDiffCallback : DiffUtil.ItemCallback<BikeStationItem>() {
    override fun areItemsTheSame(oldItem: BikeStationItem, newItem: BikeStationItem) = oldItem.isTheSameAs(newItem)
    override fun areContentsTheSame(oldItem: BikeStationItem, newItem: BikeStationItem) = oldItem.hasTheSameContentAs(newItem)
}
