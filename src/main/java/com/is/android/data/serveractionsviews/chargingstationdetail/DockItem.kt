package com.`is`.android.data.serveractionsviews.chargingstationdetail

import com.calberio.model.core.util.adapters.DiffComparator

data class DockItem(
        val id: String,
        val name: String,
        val status: Int,
        val statusColor: Int,
        val capabilities: Set<Int>,
        val socket: List<Socket>
) : DiffComparator<DockItem> {
    override fun isTheSameAs(newItem: DockItem): Boolean {
        return newItem.id == id
    }

    override fun hasTheSameContentAs(newItem: DockItem): Boolean {
        return newItem == this
    }

    /**
     * Socket is a data class, so socket lists compare element by element.
     */
    data class Socket(
            val icon: Int,
            val title: Int,
            val power: Int,
            val powerType: Int
    )
}
