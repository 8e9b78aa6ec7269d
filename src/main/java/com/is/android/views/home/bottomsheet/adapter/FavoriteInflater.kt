/*
 * Inflates the HomeBottomSheetItemFavoriteBinding layout and returns the generated binding for a
 * favorite card.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemFavoriteBinding

internal object FavoriteInflater : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemFavoriteBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeBottomSheetItemFavoriteBinding {
        // Passing false keeps the view detached while using the parent's layout params.
        return HomeBottomSheetItemFavoriteBinding.inflate(inflater, parent, false)
    }

}
