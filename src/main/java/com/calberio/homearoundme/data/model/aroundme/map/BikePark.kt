/*
 * Models a bike park as a map item that carries an operator brand and proximity categories, and
 * draws with fixed bike park resources.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.google.android.gms.maps.model.LatLng
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.data.network.AppNetwork

/**
 * Equality and copy cover only these four values, because the icon and colour are getters outside
 * the constructor; brand may be null.
 */
data class BikePark(override val id: String,
                    override val latLng: LatLng, override val brand: AppNetwork.Operator?,
                    override val categories: List<AppNetwork.Layouts.Proximity.Category> = emptyList())
    : MapItem(), AroundMeItem.Branded, AroundMeItem.Categorized {
    override val iconRes get() = R.drawable.ic_mode_bike_park
    override val colorRes get() = R.color.mode_bike_park
}
