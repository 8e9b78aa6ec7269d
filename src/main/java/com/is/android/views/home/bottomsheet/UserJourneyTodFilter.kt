/*
 * Predicate, visible only inside this file, that matches UserJourneyTod header and UserJourneyTod
 * rows.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

private object UserJourneyTodFilter: (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem) = item is HomeItem.UserJourneyTodHeader || item is HomeItem.UserJourneyTod
}
