/*
 * Adapts the item's own comparison methods to DiffUtil, so AroundMeAccessibleItem alone decides
 * item identity and content equality for list diffing.
 */
package com.calberio.homearoundme.ui.accessibility

import androidx.recyclerview.widget.DiffUtil

internal object AroundMeAccessibleItemDiff : DiffUtil.ItemCallback<AroundMeAccessibleItem>() {
    override fun areItemsTheSame(oldItem: AroundMeAccessibleItem, newItem: AroundMeAccessibleItem) =
        oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: AroundMeAccessibleItem, newItem: AroundMeAccessibleItem) =
        oldItem.hasTheSameContentAs(newItem)
}
