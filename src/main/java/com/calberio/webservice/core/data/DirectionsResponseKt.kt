/*
 * Converts a decoded direction into the transport Direction. A stop point whose conversion throws
 * is skipped, so the rest of the direction is still built.
 */
@file:JvmName("DirectionsResponseKt")

package com.calberio.webservice.core.data

import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Direction

fun DirectionResponse.toDirection(): Direction {
    // Throws when display or direction is null. valueOf throws IllegalArgumentException when
    // direction names no DirectionType constant.
    return Direction(
        display!!,
        Direction.DirectionType.valueOf(direction!!),
        shapes,
        stopPoints.mapNotNull { try {
            it.toStopPoint()
        } catch (e: Exception) {
            // Logs the failure as a warning so the dropped stop point leaves a trace before
            // mapNotNull discards the null.
            Timber.w(e)
            null
        } }
    )
}
