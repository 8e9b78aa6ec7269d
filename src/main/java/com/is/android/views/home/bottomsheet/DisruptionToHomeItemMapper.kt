/*
 * Singleton function object that converts a domain Disruption into the adapter's
 * HomeItem.Disruption, so it can be passed straight to map.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.domain.disruptions.Disruption
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * Wraps a disruption in a home item.
 */
internal
object DisruptionToHomeItemMapper : (Disruption) -> HomeItem.Disruption {
    override
    fun invoke(disruption: Disruption): HomeItem.Disruption =
        HomeItem.Disruption(disruption)
}
