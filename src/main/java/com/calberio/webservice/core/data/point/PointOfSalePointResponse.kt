/*
 * Gson model of a point-of-sale map point and its mapping to Point.PointOfSale, which copies the
 * id and builds a LatLng from the two coordinates.
 */
package com.calberio.webservice.core.data.point

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.point.Point

/**
 * Defaults let Gson build the object when any key is absent.
 */
data class PointOfSalePointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null
)

/**
 * Throws if id, lat or lon is null.
 */
fun PointOfSalePointResponse.toPointOfSalePoint(): Point.PointOfSale {
    return Point.PointOfSale(
        id = id!!,
        latLng = LatLng(lat!!, lon!!)
    )
}
