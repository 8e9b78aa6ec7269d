/*
 * Returns true only for proximity items and false for every other home item.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object ProximityItemPredicate : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem): Boolean {
        return item is HomeItem.Proximity
    }
}
