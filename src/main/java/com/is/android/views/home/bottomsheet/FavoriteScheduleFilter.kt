/*
 * Predicate that matches favorite-schedule header and favorite-schedule rows among bottom sheet
 * home items.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal object FavoriteScheduleFilter: (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem) = item is HomeItem.FavoriteScheduleHeader || item is HomeItem.FavoriteSchedule
}
