/*
 * Binds a category row by posting a CategoryScrollRunnable to its inner list, without reading item
 * data.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCategoryRecyclerViewBinding

/**
 * The item provider is never called; posting lets layout run first, so the first child can have a
 * width.
 */
internal val CategoryRecyclerViewBinder: (itemProvider: () -> CategoryItem, binding: AroundMeBottomSheetItemCategoryRecyclerViewBinding) -> Unit
    get() = { _, binding ->
        binding.categoryRecyclerView.run { post(CategoryScrollRunnable(this)) }
    }
