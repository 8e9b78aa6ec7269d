/*
 * Binds an unset-favorite item and its card options into the generated binding.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.`is`.android.R
import com.`is`.android.databinding.HomeBottomSheetItemUnsetFavoriteBinding

object UnsetFavoriteBinder : BindingFun<HomeItem.UnsetFavorite, HomeBottomSheetItemUnsetFavoriteBinding>
    by { item, binding, _ ->
        binding.root.context.apply {
            // titleRes is a string resource id resolved through the view's context, giving label,
            // space, title, period.
            item.accessibilityDescription = "${getString(R.string.home_bottom_sheet_favorite_item_description)}" +
                " ${getString(item.titleRes)}."
        }
        binding.data = item
        binding.itemContainer.setOptions(item.cardOptions)
    }
