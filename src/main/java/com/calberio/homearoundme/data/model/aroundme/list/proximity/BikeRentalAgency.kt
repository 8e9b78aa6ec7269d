/*
 * Models a bike rental agency for the around-me proximity list, holding its position, distance,
 * actions, brand and categories along with its name, address, description and capacity. Detail
 * view data is built on demand from these fields, and capacity becomes a single info block. List
 * comparison uses the id for identity and full data-class equality for content.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork

data class BikeRentalAgency(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val brand: AppNetwork.Operator?,
    override val categories: List<AppNetwork.Layouts.Proximity.Category>,
    override var fetchedMoreInfo: Boolean = false,
    val name: String,
    val address: String,
    val description: String?,
    val capacity: Int,
) : ProximityItem(),
    AroundMeItem.Branded,
    ProximityItem.Actions {

    override val iconRes = R.drawable.ic_mode_bike_rental_agency

    override val colorRes = R.color.mode_bike_rental_agency

    /**
     * Because this is a getter, each read builds a new DetailViewInfo. The brand's logo URL is
     * used as the image and is null when no brand is set.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes = iconRes,
            colorRes = colorRes,
            description = description,
            modeNameRes = R.string.proximity_mode_bikerentalagency,
            title = name,
            address = address,
            distance = distance,
            infoBlocks = infoBlock,
            imageUrl = brand?.logoUrl
        )

    // A capacity of -1 means the capacity is unknown
    private val infoBlock: List<DetailViewInfo.InfoBlock.Default>
        get() = listOf(
            DetailViewInfo.InfoBlock.Default(
                title = StringResource(R.string.capacity),
                value = if (capacity == AroundMeItem.NO_CAPACITY)
                    StringResource(R.string.unknown)
                else
                    StringResource(R.plurals.around_me_capacity, capacity),
            )
        )

    /**
     * Identity looks only at the id, so an agency whose capacity or distance changed still counts
     * as the same list entry.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean = newItem is BikeRentalAgency && id == newItem.id

    /**
     * Data-class equality compares every constructor property, including the mutable
     * fetchedMoreInfo flag, so changing that flag makes the content differ.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean = newItem is BikeRentalAgency && this == newItem
}
