/*
 * Direction with display text, an OUTWARD or RETURN type, and shapes and stop points defaulting
 * empty.
 */
package com.calberio.model.core.data.transport

import com.calberio.model.core.data.place.Place

data class Direction(
    val display: String,
    val direction: DirectionType,
    val shapes: List<String> = emptyList(),
    val stopPoints: List<Place.StopPoint> = emptyList()
) {
    enum class DirectionType {
        OUTWARD,
        RETURN
    }
}
