/*
 * Returns true only for journey items and false for every other home item.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object JourneyItemPredicate : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem): Boolean {
        return item is HomeItem.Journey
    }
}
