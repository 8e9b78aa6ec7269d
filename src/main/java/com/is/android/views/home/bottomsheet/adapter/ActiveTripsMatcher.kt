/*
 * Predicate that is true only for HomeItem.ActiveWeek items.
 */
package com.`is`.android.views.home.bottomsheet.adapter

internal object ActiveTripsMatcher : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem): Boolean = item is HomeItem.ActiveWeek
}
