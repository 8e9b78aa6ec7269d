/*
 * Models a ride-sharing station as a map item with an id, a position and proximity categories; the
 * extension function builds one from a core Point.RideSharingStation.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.google.android.gms.maps.model.LatLng
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

data class RideSharingStation(
    override val id: String,
    override val latLng: LatLng,
    override val categories: List<AppNetwork.Layouts.Proximity.Category> = emptyList()
) : MapItem(), AroundMeItem.Categorized {
    /**
     * Icon and colour are the same for every station, whatever its id or categories.
     */
    override val iconRes: Int
        get() = R.drawable.ic_mode_ridesharing_station
    override val colorRes: Int
        get() = R.color.mode_ridesharingstation
}

/**
 * Copies id and latLng from the point and takes the categories from the caller.
 */
fun Point.RideSharingStation.toRideSharingStation(categories: List<AppNetwork.Layouts.Proximity.Category>) =
    RideSharingStation(id, latLng, categories)
