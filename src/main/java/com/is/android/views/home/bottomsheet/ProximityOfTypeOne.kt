package com.`is`.android.views.home.bottomsheet

import com.`is`.android.domain.aroundme.Proximity

/**
 * Keeps only proximities whose proximityType is PROXIMITY_TYPE_STOP.
 */
internal object ProximityOfTypeOne : (Proximity) -> Boolean {
    override fun invoke(it: Proximity) = it.proximityType == Proximity.PROXIMITY_TYPE_STOP
}
