/*
 * Models a bike sharing station as a branded, categorized map item whose icon and colour come from
 * fixed bike sharing station resources.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.google.android.gms.maps.model.LatLng
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.data.network.AppNetwork

/**
 * Only constructor values take part in equals, hashCode and copy; categories is empty unless
 * given.
 */
data class BikeSharingStation(override val id: String,
                              override val latLng: LatLng, override val brand: AppNetwork.Operator?,
                              override val categories: List<AppNetwork.Layouts.Proximity.Category> = emptyList())
    : MapItem(), AroundMeItem.Branded, AroundMeItem.Categorized {
    override val iconRes get() = R.drawable.ic_mode_bikesharingstation
    override val colorRes get() = R.color.mode_bikesharingstation
}
