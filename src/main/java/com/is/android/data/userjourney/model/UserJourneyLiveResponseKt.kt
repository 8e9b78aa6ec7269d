package com.`is`.android.data.userjourney.model

import com.calberio.core.data.type.StringResource

/**
 * VehicleStatus.valueOf throws IllegalArgumentException when vehicleStatus matches no constant
 * name exactly, so this mapping can throw.
 */
fun UserJourneyLiveResponse.toLiveService(): LiveService {
    return LiveService(
        position1 = vehiclePosition?.let {
            LiveService.Position(it.latitude, it.longitude)
        },
        position2 = destination?.let {
            LiveService.Position(it.latitude, it.longitude)
        },
        arrivalTime = vehicleType.getVehicleType(),
        stopStatus = StringResource(VehicleStatus.valueOf(vehicleStatus).resId)
    )
}

/**
 * Null or empty input maps to "--"; any other string passes through unchanged.
 */
private fun String?.getVehicleType(): String {
    return if (isNullOrEmpty()) "--"
    else this
}
