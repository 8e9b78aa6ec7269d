package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * Matches active week items.
 */
internal
object ActiveWeekFilter : (HomeItem) -> Boolean {
    override
    /**
     * Matches only ActiveWeek entries and nothing else.
     */
    fun invoke(it: HomeItem): Boolean =
        it is HomeItem.ActiveWeek
}
