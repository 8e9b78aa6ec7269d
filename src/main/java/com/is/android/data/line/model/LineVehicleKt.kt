/*
 * Converts the vehicle journeys of a VehiclesDirection into LineVehicle values of the subtype that
 * matches its direction, giving an empty list when there are no journeys.
 */
package com.`is`.android.data.line.model

import com.calberio.log.Timber
import com.calberio.model.core.data.transport.VehiclesDirection

fun VehiclesDirection.toLineVehicle(): List<LineVehicle> {
    return when (direction) {
        VehiclesDirection.DirectionType.OUTWARD -> vehicleJourneys.mapNotNull {
            try {
                // The !! throws when a journey has no position, and the catch logs it and leaves
                // that journey out of the list.
                LineVehicle.Outward(it.id, it.latLng!!, it.bear)
            } catch (ex: Exception) {
                Timber.w(ex)
                null
            }
        }
        VehiclesDirection.DirectionType.RETURN -> vehicleJourneys.mapNotNull {
            try {
                LineVehicle.Return(it.id, it.latLng!!, it.bear)
            } catch (ex: Exception) {
                Timber.w(ex)
                null
            }
        }
    }
}
