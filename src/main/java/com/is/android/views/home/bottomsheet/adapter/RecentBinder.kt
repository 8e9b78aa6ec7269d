/*
 * Binds a Recent item and its card options into the generated binding.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.`is`.android.R
import com.`is`.android.databinding.HomeBottomSheetItemRecentBinding

object RecentBinder : BindingFun<HomeItem.Recent, HomeBottomSheetItemRecentBinding>
    by { item, binding, _ ->
        item.accessibilityDescription = "${
            binding.root.context.getString(R.string.home_bottom_sheet_recent_item_description)
        } ${item.title}."
        /**
         * The description is assigned before this line, so the bound item already carries it; it
         * reads as label, space, title, period.
         */
        binding.data = item
        binding.itemContainer.setOptions(item.cardOptions)
    }
