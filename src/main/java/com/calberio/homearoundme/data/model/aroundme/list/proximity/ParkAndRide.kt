/*
 * Models a park-and-ride facility in the around-me proximity list and builds what its detail
 * screen shows. The extension function at the end turns a Place.ParkAndRide into this item, adding
 * the distance, brand, actions and categories worked out elsewhere. The icon, color and detail
 * properties are getters, so they are rebuilt from the current fields on each access. List diffing
 * matches items by id and compares their content with the data class's generated equality.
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
import com.calberio.model.core.data.place.Place

/**
 * fetchedMoreInfo is a mutable constructor property, so changing it also changes the result of
 * equals and hasTheSameContentAs.
 */
data class ParkAndRide(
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
    val address: String?,
    val priceInfo: String?,
    val capacity: Int,
    val isAvailable: Boolean = false,
    val availableParks: Int
) : ProximityItem(), AroundMeItem.Branded, ProximityItem.Actions {
    override val iconRes: Int
        get() = R.drawable.ic_mode_parkandride
    override val colorRes: Int
        get() = R.color.mode_parkandride

    override val detailInfo: DetailViewInfo
        get() {
            // With a brand, the brand name is the heading and the facility name fills the later
            // slot; without one, name is the heading and that slot is null.
            return DetailViewInfo(
                iconRes,
                colorRes,
                R.string.mode_park_and_ride,
                brand?.logoUrl,
                brand?.name ?: name,
                address,
                distance,
                if (brand == null) null else name,
                infoBlock
            )
        }

    /**
     * Holds zero to two blocks, availability first. For example, isAvailable with availableParks 0
     * gives a red block, and with 3 a green one.
     */
    private val infoBlock: List<DetailViewInfo.InfoBlock.Default>
        get() = mutableListOf<DetailViewInfo.InfoBlock.Default>().also { list ->
            if (isAvailable) {
                list.add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.proximity_detail_bikesharingstation_title_stands),
                        value = StringResource(R.plurals.around_me_capacity_stand, availableParks),
                        color = ColorResource(if (availableParks == 0) R.color.real_time_red else R.color.real_time_green)
                    )
                )
            }

            // A capacity block is added for any value except the NO_CAPACITY sentinel.
            if (capacity != AroundMeItem.NO_CAPACITY) {
                list.add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.capacity),
                        value = StringResource(R.plurals.around_me_capacity, capacity)
                    )
                )
            }
        }

    /**
     * Same type and id count as the same item even if other fields differ.
     */
    override fun isTheSameAs(newItem: ListItem) = newItem is ParkAndRide && id == newItem.id

    override fun hasTheSameContentAs(newItem: ListItem) = newItem is ParkAndRide && this == newItem
}

/**
 * The triple is read in order: first is the primary action, second the secondary actions, third
 * the info action.
 */
fun Place.ParkAndRide.toParkAndRide(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) =
    ParkAndRide(
        id = id,
        distance = distance,
        latLng = latLng,
        name = name,
        address = address,
        priceInfo = priceInfo,
        capacity = capacity,
        isAvailable = isAvailable,
        availableParks = availableParks,
        brand = brand,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        categories = categories
    )
