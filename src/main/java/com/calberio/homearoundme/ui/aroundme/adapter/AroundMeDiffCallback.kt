/*
 * Lets DiffUtil compare around-me rows by handing identity, content equality and the change
 * payload to the old row's ListItem methods, each called with the new row.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calberio.homearoundme.data.model.aroundme.list.ListItem

/**
 * Callback used to compute diff of two around-me rows
 */
internal object AroundMeDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.hasTheSameContentAs(newItem)

    override fun getChangePayload(oldItem: ListItem, newItem: ListItem) = oldItem.getChangePayloadFor(newItem)
}
