/*
 * Models a charging station as a proximity list item with a fixed icon and colour. Its detail view
 * is rebuilt from the brand, name, distance and info blocks, and items are matched by id and
 * compared for content by data-class equality.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * Every constructor property, including the mutable fetchedMoreInfo, is part of the generated
 * equals, so flipping that flag makes the item differ in content.
 */
data class ChargingStation(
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
    val nbStations: Int,
    val availableSockets: Set<Place.ChargingStation.Evse.Connector.Standard>
) : ProximityItem(), AroundMeItem.Branded, ProximityItem.Actions {

    @get:DrawableRes
    override val iconRes get() = R.drawable.ic_charging_station_24dp

    @get:ColorRes
    override val colorRes get() = R.color.mode_charging_station

    /**
     * A getter, so a new DetailViewInfo is built on each read; the title uses the brand's name, or
     * the station name when there is no brand.
     */
    override val detailInfo: DetailViewInfo get() {
        return DetailViewInfo(
            R.drawable.ic_charging_station_24dp, R.color.mode_charging_station, R.string.proximity_mode_chargingstation,
            brand?.logoUrl, brand?.name ?: name, address = null, distance = distance, description = null, infoBlocks = getInfoBlock()
        )
    }

    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock> {
        val infoBlocks = mutableListOf<DetailViewInfo.InfoBlock>(
            DetailViewInfo.InfoBlock.Default(
                StringResource(R.string.proximity_chargingstation_indicator_available_station),
                StringResource(
                    R.plurals.proximity_chargingstation_indicator_available_station_value,
                    nbStations
                ),
                R.color.real_time_green.takeIf { nbStations != 0 }?.let { ColorResource(it) } ?: ColorResource(R.color.real_time_red)
            )
        )

        // Inserted at index 0 so the socket icons come before the station count; with no sockets
        // only the count block is returned.
        if (availableSockets.isNotEmpty()) {
            infoBlocks.add(
                0, DetailViewInfo.InfoBlock.Images(
                    StringResource(R.string.proximity_chargingstation_indicator_available_evses),
                    availableSockets.map {
                        // An expression with no else must cover every Standard, so a new standard
                        // needs its own icon branch here.
                        when (it) {
                            Place.ChargingStation.Evse.Connector.Standard.DOMESTIC_E -> R.drawable.ic_socket_eu_black_24dp
                            Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T2 -> R.drawable.ic_socket_2_black_24dp
                            Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T3A -> R.drawable.ic_socket_3_black_24dp
                        }
                    }
                )
            )
        }

        return infoBlocks
    }

    /**
     * Identity rests on id alone, so changed distance or availability still counts as the same
     * item.
     */
    override fun isTheSameAs(newItem: ListItem) = newItem is ChargingStation && id == newItem.id

    override fun hasTheSameContentAs(newItem: ListItem) = newItem is ChargingStation && this == newItem
}
