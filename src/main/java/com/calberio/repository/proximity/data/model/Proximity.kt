/*
 * Closed set of proximity results, each wrapping a place, zone or point, so when expressions can
 * cover all three.
 */
package com.calberio.repository.proximity.data.model

import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.zone.Zone

sealed class Proximity {
    /**
     * Only places carry a distance.
     */
    data class ProximityPlace(
        val distance: Int,
        val place: Place
    ) : Proximity()

    data class ProximityZone(
        val zone: Zone
    ) : Proximity()

    data class ProximityPoint(
        val point: Point
    ) : Proximity()
}
