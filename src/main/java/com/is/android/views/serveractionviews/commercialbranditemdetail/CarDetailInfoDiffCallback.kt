/*
 * Tells a list differ when two DetailInfoItem entries are the same row and when its shown content
 * is unchanged, leaving both checks to the items.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.recyclerview.widget.DiffUtil
import com.`is`.android.data.serveractionsviews.DetailInfoItem

internal object CarDetailInfoDiffCallback : DiffUtil.ItemCallback<DetailInfoItem>() {
    override fun areItemsTheSame(oldItem: DetailInfoItem, newItem: DetailInfoItem): Boolean =
        oldItem.isTheSameAs(newItem)

    /**
     * DiffUtil only asks this once areItemsTheSame is true; false here makes the row rebind.
     */
    override fun areContentsTheSame(oldItem: DetailInfoItem, newItem: DetailInfoItem): Boolean =
        oldItem.hasTheSameContentAs(newItem)
}
