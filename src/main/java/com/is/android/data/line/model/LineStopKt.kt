/*
 * Turns a transport Direction into the LineStop subtype that matches its direction type, copying
 * the display name and shapes and rebuilding each stop point as a Stop.
 */
package com.`is`.android.data.line.model

import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Direction

fun Direction.toLineStop(): LineStop {
    return when (direction) {
        Direction.DirectionType.OUTWARD -> LineStop.Outward(
            display, shapes, stopPoints.mapNotNull {
                // If building a stop throws, the error is logged and the stop maps to null, so
                // mapNotNull drops it and the result can have fewer stops than stopPoints.
                try {
                    LineStop.Stop(it.id, it.name, it.latLng)
                } catch (ex: Exception) {
                    Timber.w(ex)
                    null
                }
            }
        )
        Direction.DirectionType.RETURN -> LineStop.Return(
            display, shapes, stopPoints.mapNotNull {
                try {
                    LineStop.Stop(it.id, it.name, it.latLng)
                } catch (ex: Exception) {
                    Timber.w(ex)
                    null
                }
            }
        )
    }
}
