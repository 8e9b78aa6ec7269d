package com.calberio.webservice.core.data.point

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.transport.Modes

data class FreeFloatingVehiclePointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("mode") val mode: String? = null
)

/**
 * Throws if id, lat or lon is null. A missing operatorId gives no brand. The mode is read as Modes.fromEnum reads it.
 */
fun FreeFloatingVehiclePointResponse.toFreeFloatingVehiclePoint(): Point.FreeFloatingVehicle {
    return Point.FreeFloatingVehicle(
        id = id!!,
        latLng = LatLng(lat!!, lon!!),
        brandId = operatorId,
        mode = Modes.fromEnum(mode)
    )
}
