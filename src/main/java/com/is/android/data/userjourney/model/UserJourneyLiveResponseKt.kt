package com.`is`.android.data.userjourney.model

import com.calberio.core.data.type.StringResource

/**
 * VehicleStatus.valueOf throws IllegalArgumentException when vehicleStatus matches no constant
 * name exactly, so this mapping can throw.
 */
fun UserJourneyLiveResponse.toLiveService(): LiveService {
    return LiveService(
        vehiclePosition = vehiclePosition?.let {
            LiveService.Position(it.latitude, it.longitude)
        },
        destination = destination?.let {
            LiveService.Position(it.latitude, it.longitude)
        },
        vehicleType = vehicleType.getVehicleType(),
        vehicleStatus = StringResource(VehicleStatus.valueOf(vehicleStatus).resId)
    )
}

/**
 * Null or empty input maps to "--"; any other string passes through unchanged.
 */
private fun String?.getVehicleType(): String {
    return if (isNullOrEmpty()) "--"
    else this
}
