/*
 * Tells DiffUtil whether two home items are the same entry and whether their shown content
 * changed, by letting each item compare itself with the other.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for [HomeItem]s.
 */
internal object HomeItemDiffCallback : DiffUtil.ItemCallback<HomeItem>() {
    override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean = oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean = oldItem.hasTheSameContentAs(newItem)
}
