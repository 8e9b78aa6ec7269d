/*
 * Returns true only for proposed trip items and false for any other home item.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object ProposedTripsItemPredicate : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem): Boolean = item is HomeItem.ProposedTrip
}
