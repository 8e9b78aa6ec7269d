/*
 * Models a transit stop area as a proximity list item, holding its position, distance, actions,
 * mode and served lines, and deriving its icon, color and detail view from the mode. List diffing
 * calls isTheSameAs to match rows by id and hasTheSameContentAs to decide whether a matched row
 * changed, while getFilteredLines trims the lines for display.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getModeName
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes

data class StopArea(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<AppNetwork.Layouts.Proximity.Category>,
    override var fetchedMoreInfo: Boolean = false,
    val name: String,
    val city: String? = null,
    val mode: Modes,
    val lines: List<Transport.Line> = emptyList()
) : ProximityItem(), ProximityItem.Actions {

    /**
     * Falls back to the bus drawable when the mode has none of its own.
     */
    @get:DrawableRes
    override val iconRes: Int
        get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    @get:ColorRes
    override val colorRes: Int
        get() = mode.getColorRes(R.color.black)

    /**
     * Built anew on each read from the mode, name and distance; the mode name falls back to the
     * bus string.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            mode.getModeName() ?: R.string.mode_bus,
            null,
            name,
            null,
            distance,
            null,
            emptyList()
        )

    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is StopArea && id == newItem.id
    }

    /**
     * Data-class equality compares every constructor property, including the mutable
     * fetchedMoreInfo flag, so flipping that flag marks the row as changed.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        return newItem is StopArea && this == newItem
    }

    // At most 5 lines, followed by a "more" marker when some are left out
    fun getFilteredLines(): List<Transport> {
        // Example: 8 lines give the first 5 plus a MoreLine, 6 items in all; exactly 5 lines give
        // those 5 with no marker.
        val mutableFilteredLines = lines.take(5).toMutableList<Transport>()

        if (lines.size > 5) {
            mutableFilteredLines.add(Transport.MoreLine())
        }

        return mutableFilteredLines.toList()
    }

}
