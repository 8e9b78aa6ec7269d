package com.calberio.webservice.core.data.point

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.transport.Modes

data class ClusteredLineStopPointPointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("mode") val mode: String? = null
)

/**
 * Throws if id, lat or lon is null. The mode is read as Modes.fromEnum reads it.
 */
fun ClusteredLineStopPointPointResponse.toClusteredLineStopPointPoint(): Point.ClusteredLineStopPoint {
    return Point.ClusteredLineStopPoint(
        id = id!!,
        latLng = LatLng(lat!!, lon!!),
        mode = Modes.fromEnum(mode)
    )
}
