/*
 * Predicate that is true only for proximity header and proximity items; every other HomeItem
 * yields false.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal object ProximityItemFilter : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem): Boolean {
        return item is HomeItem.ProximityHeader || item is HomeItem.Proximity
    }
}
