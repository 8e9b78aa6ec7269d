/*
 * Predicate matching the favorite-line section: its header and every FavoriteLine entry.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal object FavoriteLineHeaderFilter : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem) = item is HomeItem.FavoriteLineHeader || item is HomeItem.FavoriteLine
}
