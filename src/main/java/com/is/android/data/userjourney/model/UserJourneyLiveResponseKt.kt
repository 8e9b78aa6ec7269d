/*
 * Maps a live vehicle response into a LiveService. Positions are copied field by field, and a
 * missing vehicle type gets a placeholder. The status string is resolved to a VehicleStatus, whose
 * string resource is wrapped for display.
 */
package com.`is`.android.data.userjourney.model

import com.calberio.core.data.type.StringResource

fun UserJourneyLiveResponse.toLiveService(): LiveService {
    return LiveService(
        vehiclePosition = vehiclePosition?.let {
            LiveService.Position(it.latitude, it.longitude)
        },
        destination = destination?.let {
            LiveService.Position(it.latitude, it.longitude)
        },
        vehicleType = vehicleType.getVehicleType(),
        vehicleStatus = StringResource(vehicleStatus.toVehicleStatus().resId)
    )
}

/**
 * A vehicle status that is absent or matches no constant name exactly reads as UNKNOWN.
 */
internal fun String?.toVehicleStatus(): VehicleStatus = VehicleStatus.values().firstOrNull { it.name == this } ?: VehicleStatus.UNKNOWN

/**
 * Gives toLiveService a type it can always display: an absent or empty type becomes a dash
 * placeholder instead of a blank.
 */
private fun String?.getVehicleType(): String {
    return if (isNullOrEmpty()) "--"
    else this
}
