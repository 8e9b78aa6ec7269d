/*
 * Models a free-floating vehicle as a map marker that pairs an optional operator brand with a
 * transport mode. The icon and color follow the mode, and through MapItem.Modded the mode also
 * picks the vehicle's clustering level in applyClusteringConfig.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes

data class FreeFloatingVehicle(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val mode: Modes,
    override val categories: List<AppNetwork.Layouts.Proximity.Category> = emptyList()
) : MapItem(), AroundMeItem.Branded, MapItem.Modded, AroundMeItem.Categorized {
    /**
     * A mode with no drawable of its own gets the bus icon.
     */
    @get:DrawableRes
    override val iconRes get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    @get:ColorRes
    override val colorRes get() = mode.getColorRes(R.color.black)
}
