/*
 * Represents a car sharing station as a proximity list item, holding its position, brand, actions,
 * categories and optional vehicles. The icon and colour getters feed the detail view, which also
 * gets its title, address, distance and an info block computed on each read. List diffing relies
 * on two checks: rows are matched by id, and a redraw happens when any constructor value differs.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork

data class CarSharingStation(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<AppNetwork.Layouts.Proximity.Category>,
    override var fetchedMoreInfo: Boolean = false,
    val name: String,
    val address: String?,
    val vehicles: List<Vehicle>?
) : ProximityItem(), AroundMeItem.Branded, ProximityItem.Actions {

    override val iconRes: Int
        get() = R.drawable.ic_mode_carsharingstation
    override val colorRes: Int
        get() = R.color.mode_carsharingstation

    /**
     * The title uses the brand name, and falls back to the station name when the brand, or its
     * name, is null.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            R.string.mode_car_sharing_station,
            brand?.logoUrl,
            brand?.name ?: name,
            address,
            distance,
            null,
            getInfoBlock()
        )

    /**
     * A null vehicles list gives an empty block list, so no vehicle line is shown. A non-null list
     * always adds one block, even when empty: zero vehicles shows a count of 0 in red, and three
     * vehicles shows a count of 3 in green.
     */
    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock> {
        val infoBlock = mutableListOf<DetailViewInfo.InfoBlock>()

        vehicles?.let {
            infoBlock.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.proximity_detail_carsharingstation_title_free_vehicles),
                    StringResource(R.plurals.vehicles_count, it.size),
                    ColorResource(if (it.isEmpty()) R.color.real_time_red else R.color.real_time_green)
                )
            )
        }

        return infoBlock
    }

    /**
     * Only the id decides identity, so a station whose distance or vehicles changed is still
     * treated as the same row.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean =
        newItem is CarSharingStation && id == newItem.id

    /**
     * Data class equality compares every constructor property, including the mutable
     * fetchedMoreInfo flag, the actions and the vehicles list.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem is CarSharingStation && this == newItem

    /**
     * Each vehicle carries its own action set, separate from the station's actions.
     */
    data class Vehicle(
        val id: String,
        val name: String,
        val category: String,
        val brand: String,
        val model: String,
        val seats: Int,
        val info: String?,
        override val primaryAction: Action?,
        override val secondaryActions: List<Action>,
        override val infoAction: Action?
    ) : ProximityItem.Actions
}
