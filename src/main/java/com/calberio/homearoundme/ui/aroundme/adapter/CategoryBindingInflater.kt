/*
 * Inflates the row binding whose layout holds the category list, for a parent view group.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCategoryRecyclerViewBinding

/**
 * Passing false leaves the view unattached; the parent only supplies layout parameters.
 */
internal val CategoryBindingInflater: (inflater: LayoutInflater, parent: ViewGroup) -> AroundMeBottomSheetItemCategoryRecyclerViewBinding = { inflater, parent ->
    AroundMeBottomSheetItemCategoryRecyclerViewBinding.inflate(inflater, parent, false)
}
