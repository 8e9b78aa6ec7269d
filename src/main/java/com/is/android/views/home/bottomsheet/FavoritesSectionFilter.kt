package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * Covers every item this loader rebuilds, so old entries can be dropped before the new ones are
 * added.
 */
internal object FavoritesSectionFilter : (HomeItem) -> Boolean {
    override fun invoke(it: HomeItem) =
        it is HomeItem.FavoriteHeader || it is HomeItem.UnsetFavorite || it is HomeItem.Favorite ||
            it is HomeItem.Recent
}
