/*
 * Groups vehicle journeys under an outward or return direction. Each journey has an id, a bearing,
 * an optional position and a real-time flag that defaults to false.
 */
package com.calberio.model.core.data.transport

import com.google.android.gms.maps.model.LatLng

data class VehiclesDirection(
    val direction: DirectionType,
    val vehicleJourneys: List<VehicleJourney> = emptyList()
) {
    enum class DirectionType {
        OUTWARD,
        RETURN,
    }

    data class VehicleJourney(
        val id: String,
        val latLng: LatLng? = null,
        val isRealTime: Boolean = false,
        val bear: Int,
    )
}
