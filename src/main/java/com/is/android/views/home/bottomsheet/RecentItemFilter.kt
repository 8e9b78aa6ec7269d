/*
 * Stateless singleton predicate, true only for HomeItem.Recent, that can be passed straight to
 * list filters.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * Matches recent items.
 */
internal
object RecentItemFilter : (HomeItem) -> Boolean {
    override
    fun invoke(item: HomeItem): Boolean =
        item is HomeItem.Recent
}
