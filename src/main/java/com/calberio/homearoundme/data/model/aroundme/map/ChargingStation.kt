/*
 * Models an electric charging station as a map marker. It carries an optional operator brand and
 * proximity categories, and its icon and color are fixed for the class whatever the data holds.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.data.network.AppNetwork

data class ChargingStation(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<AppNetwork.Layouts.Proximity.Category> = emptyList()
) : MapItem(), AroundMeItem.Branded, AroundMeItem.Categorized {
    /**
     * Constant for the class: unlike the mode-based items, this icon never varies.
     */
    @get:DrawableRes
    override val iconRes get() = R.drawable.ic_charging_station_24dp

    @get:ColorRes
    override val colorRes get() = R.color.mode_charging_station
}
