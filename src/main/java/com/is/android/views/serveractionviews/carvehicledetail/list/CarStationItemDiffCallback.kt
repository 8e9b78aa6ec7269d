/*
 * Tells DiffUtil how to compare car vehicle items: isTheSameAs decides identity and
 * hasTheSameContentAs decides whether a matched row must be redrawn.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import androidx.recyclerview.widget.DiffUtil
import com.`is`.android.data.serveractionsviews.carstationdetail.CarVehicleItem

internal object CarStationItemDiffCallback : DiffUtil.ItemCallback<CarVehicleItem>() {
    override fun areItemsTheSame(oldItem: CarVehicleItem, newItem: CarVehicleItem) = oldItem.isTheSameAs(newItem)
    override fun areContentsTheSame(oldItem: CarVehicleItem, newItem: CarVehicleItem) = oldItem.hasTheSameContentAs(newItem)
}
