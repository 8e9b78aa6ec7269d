package com.calberio.search.ui

import androidx.recyclerview.widget.DiffUtil
import com.calberio.search.data.place.model.SearchItem

/**
 * Diff of two rows of the search list, by the rows' own comparisons.
 */
internal object AroundMeModesDiff : DiffUtil.ItemCallback<SearchItem>() {
    override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem) = oldItem isTheSameAs newItem

    override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem) = oldItem hasTheSameContentAs newItem
}
