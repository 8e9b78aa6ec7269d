/*
 * Describes live tracking state for one service. The vehicle and destination coordinates may be
 * null. The flags and texts can be changed after construction and start out as not live, empty, or
 * the unknown-status string resources.
 */
package com.`is`.android.data.userjourney.model

import com.calberio.core.data.type.StringResource
import com.`is`.android.R

data class LiveService(
    val vehiclePosition: Position?,
    val destination: Position?,
    val vehicleType: String,
    var isLive: Boolean = false,
    var isOnTime: Boolean = false,
    var isArrived: Boolean = false,
    var hasVehicleIncoming: Boolean = false,
    var liveInformation: String = "",
    var timeInformation: String = "",
    var vehicleStatus: StringResource = StringResource(R.string.tod_journey_live_vehicle_status_unknown),
    var vehicleDetailInformation: StringResource = StringResource(R.string.tod_journey_live_details_vehicle_status_unknown),
) {

    /**
     * A plain latitude and longitude pair, with no range check applied.
     */
    data class Position(
        val latitude: Double,
        val longitude: Double
    )
}
