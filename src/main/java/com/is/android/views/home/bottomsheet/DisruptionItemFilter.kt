package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * Matches the disruption header and disruption items.
 */
internal
object DisruptionItemFilter : (HomeItem) -> Boolean {
    override
    /**
     * The header is matched along with the items so it is removed with them.
     */
    fun invoke(item: HomeItem): Boolean =
        item is HomeItem.DisruptionHeader || item is HomeItem.Disruption
}
