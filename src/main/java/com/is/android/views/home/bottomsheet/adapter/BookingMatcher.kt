/*
 * Predicate that is true only for HomeItem.BookingItem items.
 */
package com.`is`.android.views.home.bottomsheet.adapter

internal object BookingMatcher : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem): Boolean = item is HomeItem.BookingItem
}
