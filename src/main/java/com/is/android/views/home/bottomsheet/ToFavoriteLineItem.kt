/*
 * Converts a favorite-line disruptions adapter item into a HomeItem.FavoriteLine, carrying over
 * its line, disruptions, current-time-filter flag and refreshing state unchanged.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal object ToFavoriteLineItem : (DisruptionsStatesFavLineDisruptionsAdapterItem) -> HomeItem.FavoriteLine {
    override fun invoke(item: DisruptionsStatesFavLineDisruptionsAdapterItem) =
        HomeItem.FavoriteLine(item.line, item.disruptions, item.isTimeFilterCurrent, item.isRefreshingDisruptions)
}
