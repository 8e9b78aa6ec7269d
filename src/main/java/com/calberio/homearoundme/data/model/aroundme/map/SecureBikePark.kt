/*
 * Models a secure bike park as a map item with a position, an optional operator brand and
 * proximity categories, and converts a core Point.SecureBikePark into it.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.google.android.gms.maps.model.LatLng
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

data class SecureBikePark(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<AppNetwork.Layouts.Proximity.Category> = emptyList()
) : MapItem(), AroundMeItem.Branded, AroundMeItem.Categorized {
    /**
     * Icon and colour are fixed for every park.
     */
    override val iconRes: Int
        get() = R.drawable.ic_mode_secure_bike_park

    override val colorRes: Int
        get() = R.color.mode_secure_bike_park
}

/**
 * Copies id and latLng from the point; brand and categories come from the caller, who must pass
 * categories even though the constructor defaults them to empty.
 */
fun Point.SecureBikePark.toSecureBikePark(
    brand: AppNetwork.Operator?,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) =
    SecureBikePark(id, latLng, brand, categories)
