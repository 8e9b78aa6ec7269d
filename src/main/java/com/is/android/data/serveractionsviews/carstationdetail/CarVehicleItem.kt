/*
 * Diffable row model: items are the same entry when ids match, and unchanged only when data class
 * equals finds all four properties equal.
 */
package com.`is`.android.data.serveractionsviews.carstationdetail

import com.calberio.model.core.util.adapters.DiffComparator

data class CarVehicleItem(
        val id: String,
        val name: String,
        val description: String?,
        val distance: Int?
) : DiffComparator<CarVehicleItem> {

    override fun isTheSameAs(newItem: CarVehicleItem): Boolean {
        return newItem.id == id
    }

    override fun hasTheSameContentAs(newItem: CarVehicleItem): Boolean {
        return newItem == this
    }
}
