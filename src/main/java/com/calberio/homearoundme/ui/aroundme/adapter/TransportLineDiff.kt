/*
 * Diff rules for transport rows that hand both checks to Transport: isTheSameAs decides whether
 * two items are one row, hasTheSameContentAs whether that row must be redrawn.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport

internal object TransportLineDiff : DiffUtil.ItemCallback<Transport>() {

    override fun areItemsTheSame(oldItem: Transport, newItem: Transport): Boolean {
        return oldItem.isTheSameAs(newItem)
    }

    override fun areContentsTheSame(oldItem: Transport, newItem: Transport): Boolean {
        return oldItem.hasTheSameContentAs(newItem)
    }

}
