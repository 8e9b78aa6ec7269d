/*
 * Singleton predicate that can be passed wherever a (HomeItem) -> Boolean function is expected,
 * such as filter or removeAll.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * Matches active week items.
 */
internal
object ActiveWeekFilter : (HomeItem) -> Boolean {
    override
    fun invoke(item: HomeItem): Boolean =
        item is HomeItem.ActiveWeek
}
