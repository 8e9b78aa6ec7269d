/*
 * Models a park-and-ride location as a map item that carries an operator brand and proximity
 * categories, with a fixed icon and color resource.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.data.network.AppNetwork.Layouts.Proximity.Category
import com.calberio.model.core.data.network.AppNetwork.Operator

/**
 * Data-class equality, hashing and copy cover only the four constructor properties, and categories
 * defaults to an empty list.
 */
data class ParkAndRide(
    override val id: String,
    override val latLng: LatLng,
    override val brand: Operator?,
    override val categories: List<Category> = emptyList()
) : MapItem(),
    AroundMeItem.Branded,
    AroundMeItem.Categorized {
    @get:DrawableRes
    override val iconRes: Int get() = R.drawable.ic_mode_parkandride

    @get:ColorRes
    override val colorRes: Int get() = R.color.mode_parkandride
}
