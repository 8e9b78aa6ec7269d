package com.calberio.homearoundme.data.model.aroundme.list.category

import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.network.AppNetwork

data class CategoryItem(
    val items: List<Mode>,
) : ListItem() {
    override val id
        get() = "categoryHeader"

    /**
     * There is only ever one category header, so any two CategoryItems count as the same row.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean =
        newItem is CategoryItem && id == newItem.id

    // Compares this item's modes with the modes at the same index in the new item, including their count
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        (newItem !is CategoryItem) || items == newItem.items

    data class Mode(
        val category: AppNetwork.Layouts.Proximity.Category,
        val position: Int,
        var selectedState : Boolean? = null
    )

}
