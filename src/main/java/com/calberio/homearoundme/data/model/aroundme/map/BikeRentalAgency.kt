/*
 * Models a bike rental agency as a map item with an optional operator brand and proximity
 * categories, drawn with its own icon and colour.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.google.android.gms.maps.model.LatLng
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.data.network.AppNetwork

/**
 * Categories defaults to empty; data class equality compares id, position, brand and categories
 * only.
 */
data class BikeRentalAgency(override val id: String,
                            override val latLng: LatLng,
                            override val brand: AppNetwork.Operator?,
                            override val categories: List<AppNetwork.Layouts.Proximity.Category> = emptyList())
    : MapItem(), AroundMeItem.Branded, AroundMeItem.Categorized {
    override val iconRes get() = R.drawable.ic_mode_bike_rental_agency
    override val colorRes get() = R.color.mode_bike_rental_agency
}
