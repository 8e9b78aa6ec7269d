/*
 * Predicate matching the favorite-schedule section of a HomeItem list: its header and each
 * FavoriteSchedule entry.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

private object FavoriteScheduleHeaderFilter : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem) = item is HomeItem.FavoriteScheduleHeader || item is HomeItem.FavoriteSchedule
}
