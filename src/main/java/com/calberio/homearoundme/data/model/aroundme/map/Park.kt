/*
 * Models a park as a map item with an id, position, optional operator brand and proximity
 * categories, and gives it a fixed park icon and colour.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.google.android.gms.maps.model.LatLng
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.data.network.AppNetwork

/**
 * Equality and copy come from the data class and use all four constructor values; categories
 * default to an empty list.
 */
data class Park(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<AppNetwork.Layouts.Proximity.Category> = listOf(),
): MapItem(), AroundMeItem.Branded, AroundMeItem.Categorized {
    /**
     * The icon and colour are the same for every park, whatever its brand or categories.
     */
    override val iconRes: Int get() = R.drawable.ic_mode_park
    override val colorRes: Int get() = R.color.mode_park
}
