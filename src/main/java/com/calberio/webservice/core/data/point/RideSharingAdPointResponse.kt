/*
 * Gson model of a ride-sharing ad map point and its mapping to Point.RideSharingAd, which copies
 * the id and builds a LatLng from the coordinates.
 */
package com.calberio.webservice.core.data.point

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.point.Point

/**
 * Defaults on all three fields let missing keys stay null until the mapping checks them.
 */
data class RideSharingAdPointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null
)

/**
 * Throws if id, lat or lon is null.
 */
fun RideSharingAdPointResponse.toRideSharingAdPoint(): Point.RideSharingAd {
    return Point.RideSharingAd(
        id = id!!,
        latLng = LatLng(lat!!, lon!!)
    )
}
