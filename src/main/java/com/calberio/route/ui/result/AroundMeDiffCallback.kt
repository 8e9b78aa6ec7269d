/*
 * Tells DiffUtil how to compare JourneyItem entries: isTheSameAs decides identity, and only pairs
 * judged identical are then checked with hasTheSameContentAs to see whether they need rebinding.
 */
package com.calberio.route.ui.result

import androidx.recyclerview.widget.DiffUtil
import com.calberio.route.data.journey.model.JourneyItem

/**
 * Callback used to compute diff of two JourneyItem
 */
internal object AroundMeDiffCallback : DiffUtil.ItemCallback<JourneyItem>() {
    override fun areItemsTheSame(oldItem: JourneyItem, newItem: JourneyItem) =
        oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: JourneyItem, newItem: JourneyItem) =
        oldItem.hasTheSameContentAs(newItem)
}
