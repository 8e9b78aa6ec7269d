package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * Matches proximity headers and proximity rows together, so both can be selected or removed as one
 * section.
 */
internal object ProximityItemFilter : (HomeItem) -> Boolean {
    override fun invoke(it: HomeItem): Boolean {
        return it is HomeItem.ProximityHeader || it is HomeItem.Proximity
    }
}
