/*
 * Function object that wraps a domain Proximity in its bottom sheet list item, so it can be passed
 * straight to map.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.domain.aroundme.Proximity
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal object ProximityToHomeItem: (Proximity) -> HomeItem.Proximity {
    override fun invoke(proximity: Proximity) = HomeItem.Proximity(proximity)
}
