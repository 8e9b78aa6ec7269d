/*
 * Models a branded, categorized ride-sharing park on the map, with color and icon looked up from
 * the RSP transport mode on each read.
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
import com.calberio.model.core.data.network.AppNetwork.Operator
import com.calberio.model.core.data.transport.Modes

data class RideSharingPark(
    override val id: String,
    override val latLng: LatLng,
    override val brand: Operator?,
    override val categories: List<Category> = emptyList()
) : MapItem(),
    AroundMeItem.Branded,
    AroundMeItem.Categorized {
    /**
     * Passes R.color.black into the mode's color lookup.
     */
    @get:ColorRes
    override val colorRes: Int get() = Modes.RSP.getColorRes(R.color.black)

    @get:DrawableRes
    override val iconRes: Int get() {
        // Calls getDrawable with no argument, unlike RideSharingAd, and a null result throws
        // NullPointerException through the !!.
        return Modes.RSP.getDrawable()!!
    }
}
