/*
 * Gson model of a ride-sharing station map point and its mapping to Point.RideSharingStation,
 * which copies the id and builds a LatLng from the two coordinates.
 */
package com.calberio.webservice.core.data.point

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.point.Point

/**
 * Defaults let Gson build the object with missing keys left null; the mapping then checks them.
 */
data class RideSharingStationPointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null
)

/**
 * Throws if id, lat or lon is null.
 */
fun RideSharingStationPointResponse.toRideSharingStationPoint(): Point.RideSharingStation {
    return Point.RideSharingStation(
        id = id!!,
        latLng = LatLng(lat!!, lon!!)
    )
}
