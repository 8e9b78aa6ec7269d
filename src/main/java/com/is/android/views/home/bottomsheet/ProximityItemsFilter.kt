/*
 * Predicate matching the proximity section of a HomeItem list: its header and each Proximity item.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal object ProximityItemsFilter : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem) = item is HomeItem.ProximityHeader || item is HomeItem.Proximity
}
