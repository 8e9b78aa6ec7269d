/*
 * Predicate that is true only for HomeItem.Favorite items.
 */
package com.`is`.android.views.home.bottomsheet.adapter

internal object FavoriteMatcher : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem): Boolean = item is HomeItem.Favorite
}
