/*
 * Predicate that is true only for HomeItem.Disruption items.
 */
package com.`is`.android.views.home.bottomsheet.adapter

internal object DisruptionMatcher : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem): Boolean = item is HomeItem.Disruption
}
