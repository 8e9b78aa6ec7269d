/*
 * Tells the list differ that two rows are the same row when their category matches, and that a row
 * needs rebinding only when its selectedState changes.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem

internal object Diff : DiffUtil.ItemCallback<CategoryItem.Mode>() {

    override fun areItemsTheSame(oldItem: CategoryItem.Mode, newItem: CategoryItem.Mode): Boolean {
        return oldItem.category == newItem.category
    }

    override fun areContentsTheSame(oldItem: CategoryItem.Mode, newItem: CategoryItem.Mode): Boolean {
        // Other fields are ignored here because the icon, the color and the label are all derived
        // from category.
        return oldItem.selectedState == newItem.selectedState
    }

}
