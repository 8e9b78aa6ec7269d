/*
 * Matches every favorites-section item, recents included; the favorites loader removes these
 * before adding the freshly built section.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal object FavoritesSectionFilter : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem) =
        item is HomeItem.FavoriteHeader || item is HomeItem.UnsetFavorite || item is HomeItem.Favorite ||
            item is HomeItem.Recent
}
