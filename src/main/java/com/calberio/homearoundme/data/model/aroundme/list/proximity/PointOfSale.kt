/*
 * Models a point of sale in the proximity list, with a fixed icon and colour and a detail view
 * built from its name, distance and info. Only the id decides identity when lists are compared.
 * Content equality uses the data class equals over every constructor property, so a change to any
 * of them, including fetchedMoreInfo, counts as changed content.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.google.android.gms.maps.model.LatLng
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork

data class PointOfSale(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<AppNetwork.Layouts.Proximity.Category>,
    override var fetchedMoreInfo: Boolean = false,
    val name: String,
    val info: String?
) : ProximityItem(), ProximityItem.Actions {

    override val iconRes: Int
        get() = R.drawable.ic_point_of_sale_black_24dp

    override val colorRes: Int
        get() = R.color.poi_point_of_sale

    /**
     * A new DetailViewInfo is built on each read, so it always reflects the current name, distance
     * and info.
     */
    override val detailInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            R.string.pos,
            null,
            name,
            null,
            distance,
            info,
            emptyList()
        )

    /**
     * The type check comes first, so an item of another ListItem subclass with an equal id is
     * never treated as the same entry.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean = newItem is PointOfSale && id == newItem.id

    override fun hasTheSameContentAs(newItem: ListItem): Boolean = newItem is PointOfSale && this == newItem
}
