/*
 * Models a car sharing station as a map item with an optional operator brand and proximity
 * categories, drawn with car sharing station resources.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.google.android.gms.maps.model.LatLng
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.data.network.AppNetwork

/**
 * Icon and colour are getters outside the constructor, so they don't affect equality or copy;
 * categories defaults to empty.
 */
data class CarSharingStation(override val id: String,
                             override val latLng: LatLng, override val brand: AppNetwork.Operator?,
                             override val categories: List<AppNetwork.Layouts.Proximity.Category> = emptyList())
    : MapItem(), AroundMeItem.Branded, AroundMeItem.Categorized {
    override val iconRes get() = R.drawable.ic_mode_carsharingstation
    override val colorRes get() = R.color.mode_carsharingstation
}
