/*
 * Describes a nearby stop serving several transport lines as a proximity list item. Its icon,
 * color and detail info come from the transport mode, with bus fallbacks. Identity checks use the
 * id, and content checks use data-class equality.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getModeName
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Modes

data class ClusteredLineStopPoint(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<AppNetwork.Layouts.Proximity.Category>,
    override var fetchedMoreInfo: Boolean = false,
    val mode: Modes,
    val name: String,
    val lines: List<Transport.Line>,
    val stopPoint: Place.StopPoint
) : ProximityItem(), ProximityItem.Actions {

    override val iconRes: Int
        get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    override val colorRes: Int
        get() = mode.getColorRes(R.color.black)

    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(iconRes, colorRes, mode.getModeName() ?: R.string.mode_bus, null, name, null, distance, null, emptyList())

    /**
     * A non-matching type casts to null, which never equals the id.
     */
    override fun isTheSameAs(newItem: ListItem) = (newItem as? ClusteredLineStopPoint)?.id == id

    override fun hasTheSameContentAs(newItem: ListItem) = (newItem as? ClusteredLineStopPoint) == this

    // At most five lines, followed by a "more" marker when some lines were left out.
    val filteredLines: List<Transport>
        get() = lines.take(5).toMutableList<Transport>().let {
            // Seven lines give five lines plus a marker, six items; exactly five give no marker.
            if (lines.size > 5) {
                it.add(Transport.MoreLine())
                it
            } else {
                it
            }
        }.toList()
}
