package com.calberio.webservice.core.data.point

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.point.Point

data class ParkAndRidePointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("operatorId") val operatorId: String? = null
)

/**
 * Throws if id, lat or lon is null. A missing operatorId gives no brand.
 */
fun ParkAndRidePointResponse.toParkAndRidePoint(): Point.ParkAndRide {
    return Point.ParkAndRide(
        id = id!!,
        latLng = LatLng(lat!!, lon!!),
        brandId = operatorId
    )
}
