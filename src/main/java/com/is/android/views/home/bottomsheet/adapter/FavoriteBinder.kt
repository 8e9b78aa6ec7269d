/*
 * Binds a HomeItem.Favorite to the favorite card. It builds the item's accessibility text, hands
 * the item to the binding, tints the icon background by icon type, and finally applies the card
 * options.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.os.Build

import com.`is`.android.R
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteBinding
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.sharedextensions.getCompatColorList

internal object FavoriteBinder : (HomeItem.Favorite, HomeBottomSheetItemFavoriteBinding, MutableList<Any>)->Unit{
    override fun invoke(item: HomeItem.Favorite, binding: HomeBottomSheetItemFavoriteBinding, payloads: MutableList<Any>) {
        val context = binding.root.context
        // The text is the string resource, a space, the title and a period, so a title Gym ends in
        // " Gym.". It is assigned before binding.data so the binding reads the new text.
        item.accessibilityDescription = context.getString(R.string.home_bottom_sheet_favorite_item_description)
        .plus(" ").plus(item.title).plus(".")
        binding.data =  item

        // Background tint lists need API 21. Older devices keep the layout's default background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            binding.appCompatImageView.setBackgroundTintList(
            when (item.favoriteIcon) {
                // HOME and WORK share one color, and every other icon uses the general favorite
                // color.
                FavoritePlace.Icon.HOME, FavoritePlace.Icon.WORK -> {
                   context.getCompatColorList(R.color.favorite_item_bottomsheet)
                }
                else ->  context.getCompatColorList(R.color.favorite)
            })
        }

        binding.itemContainer.setOptions(item.cardOptions)
    }

}
