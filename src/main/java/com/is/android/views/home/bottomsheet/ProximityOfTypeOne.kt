package com.`is`.android.views.home.bottomsheet

import com.`is`.android.domain.aroundme.Proximity

/**
 * Keeps only proximities whose proximityType is PROXIMITY_TYPE_STOP.
 */
internal object ProximityOfTypeOne : (Proximity) -> Boolean {
    override fun invoke(proximity: Proximity) = proximity.proximityType == Proximity.PROXIMITY_TYPE_STOP
}
