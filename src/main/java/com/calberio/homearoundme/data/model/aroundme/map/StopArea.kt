/*
 * Models a transit stop area as a map item whose icon and colour follow its transport mode, and
 * converts a core Point.StopArea into it with caller-supplied proximity categories.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.transport.Modes

data class StopArea(
    override val id: String,
    override val latLng: LatLng,
    override val mode: Modes,
    override val categories: List<AppNetwork.Layouts.Proximity.Category> = emptyList()
) : MapItem(), MapItem.Modded, AroundMeItem.Categorized {
    /**
     * When getDrawable gives null for a mode, the bus icon is shown instead.
     */
    override val iconRes: Int
        get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    /**
     * The colour is looked up from the mode through getColorRes, which is given R.color.black.
     */
    override val colorRes: Int
        get() = mode.getColorRes(R.color.black)
}

/**
 * Carries id, latLng and mode over from the point.
 */
fun Point.StopArea.toStopArea(categories: List<AppNetwork.Layouts.Proximity.Category>) =
    StopArea(id, latLng, mode, categories)
