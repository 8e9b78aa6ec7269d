/*
 * Predicate, visible only inside this file, that matches the ongoing-trips header item and nothing
 * else.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

private object OngoingTripsHeaderFilter: (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem) = item is HomeItem.OngoingTripsItemHeader
}
