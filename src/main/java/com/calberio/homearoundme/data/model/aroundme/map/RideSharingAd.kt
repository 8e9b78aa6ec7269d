/*
 * Models a ride-sharing ad as a categorized map item whose color and icon are looked up from the
 * RIDESHARING transport mode.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.data.network.AppNetwork.Layouts.Proximity.Category
import com.calberio.model.core.data.transport.Modes

data class RideSharingAd(
    override val id: String,
    override val latLng: LatLng,
    override val categories: List<Category> = emptyList()
) : MapItem(),
    AroundMeItem.Categorized {
    /**
     * Looked up on each read, passing R.color.black to the mode's color lookup.
     */
    @get:ColorRes
    override val colorRes: Int get() =
        Modes.RIDESHARING.getColorRes(R.color.black)

    /**
     * The !! turns a null drawable from the mode into a NullPointerException when the icon is
     * read.
     */
    @get:DrawableRes
    override val iconRes: Int get() =
        Modes.RIDESHARING.getDrawable(true)!!
}
