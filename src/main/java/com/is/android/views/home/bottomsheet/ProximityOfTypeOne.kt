package com.`is`.android.views.home.bottomsheet

import com.`is`.android.domain.aroundme.Proximity

/**
 * Keeps only proximities whose proximityType equals 1.
 */
internal object ProximityOfTypeOne : (Proximity) -> Boolean {
    override fun invoke(proximity: Proximity) = proximity.proximityType == 1
}
