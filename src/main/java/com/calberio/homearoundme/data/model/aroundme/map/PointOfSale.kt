/*
 * Models a point of sale as a categorized map item with no brand, whose icon and color are fixed
 * resource IDs.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.data.network.AppNetwork.Layouts.Proximity.Category

/**
 * Only id, latLng and categories take part in data-class equality and copy, and categories
 * defaults to empty.
 */
data class PointOfSale(
    override val id: String,
    override val latLng: LatLng,
    override val categories: List<Category> = emptyList()
) : MapItem(),
    AroundMeItem.Categorized {
    @get:DrawableRes
    override val iconRes: Int get() = R.drawable.ic_point_of_sale_black_24dp

    @get:ColorRes
    override val colorRes: Int get() = R.color.poi_point_of_sale
}
