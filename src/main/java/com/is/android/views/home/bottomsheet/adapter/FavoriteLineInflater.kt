/*
 * Inflates the HomeBottomSheetItemFavoriteLineBinding layout and returns the generated binding for
 * a favorite-line card.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemFavoriteLineBinding

internal object FavoriteLineInflater : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemFavoriteLineBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeBottomSheetItemFavoriteLineBinding {
        // Passing false keeps the new view detached while still using the parent's layout params.
        return HomeBottomSheetItemFavoriteLineBinding.inflate(inflater, parent, false)
    }
}
