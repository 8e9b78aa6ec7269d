/*
 * Models a park as a proximity list item and turns it into the data a detail view shows. The
 * detailInfo getter gathers brand logo, icon, colour, labels, address, distance and title, and
 * calls getInfoBlock for the optional rows. toPark builds a Park from a Place.Park plus the
 * distance, brand, actions, categories and flag supplied by the caller. isTheSameAs matches items
 * by id; hasTheSameContentAs matches them by full data-class equality.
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

data class Park(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action? = null,
    override val secondaryActions: List<Action> = listOf(),
    override val infoAction: Action? = null,
    override val brand: AppNetwork.Operator? = null,
    override val categories: List<AppNetwork.Layouts.Proximity.Category> = listOf(),
    override var fetchedMoreInfo: Boolean = false,
    val name: String,
    val address: String? = null,
    val description: String? = null,
    val priceInfo: String? = null,
    val capacity: Int,
    val isAvailable: Boolean = false,
    val availableParks: Int
) : ProximityItem(), AroundMeItem.Branded, ProximityItem.Actions {
    override val iconRes: Int
        get() = R.drawable.ic_mode_park
    override val colorRes: Int
        get() = R.color.mode_park

    override val detailInfo: DetailViewInfo
        get() {
            val brandLogo = brand?.logoUrl
            val icon = iconRes
            val modeColor = colorRes
            // Operator name when branded, otherwise the park's own name
            val modeString = if (brand != null) brand.name ?: name else name
            val mode = R.string.mode_park
            // Paired with modeString, an unbranded park shows its name as the label and
            // description (possibly null) as the title, while a branded one shows the operator
            // name (falling back to name) as the label and name as the title.
            val title = if (brand == null) description else this.name
            val distance = this.distance
            val address = this.address
            val infoBlock = getInfoBlock()
            return DetailViewInfo(
                icon,
                modeColor,
                mode,
                brandLogo,
                modeString,
                address,
                distance,
                title,
                infoBlock
            )
        }

    /**
     * Rows are added in a fixed order (availability, capacity, price), and each one is optional,
     * so the list can be empty. For example, isAvailable true with availableParks 0 and capacity
     * equal to NO_CAPACITY gives a single red availability row.
     */
    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock.Default> =
        mutableListOf<DetailViewInfo.InfoBlock.Default>().apply {
            // availableParks is read only when isAvailable is true, and it is used both as the
            // plural quantity and for the colour: red at zero, green otherwise.
            if (isAvailable) add(DetailViewInfo.InfoBlock.Default(
                title = StringResource(R.string.proximity_detail_bikesharingstation_title_stands),
                value = StringResource(R.plurals.around_me_capacity_stand, availableParks),
                color = ColorResource(if (availableParks == 0) R.color.real_time_red else R.color.real_time_green)
            ))

            // NO_CAPACITY is a sentinel meaning no capacity is known, so the capacity row is left
            // out for it.
            if (capacity != AroundMeItem.NO_CAPACITY) {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.capacity),
                        value = StringResource(R.plurals.around_me_capacity, capacity)
                    )
                )
            }
            // The price row appears only when priceInfo is non-null; its text is passed through
            // unchanged and always coloured green.
            priceInfo?.let {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.priceinfo),
                        value = StringResource(it),
                        color = ColorResource(R.color.real_time_green)
                    )
                )
            }
        }

    /**
     * Identity is the id alone, so a park whose distance or availability changed still counts as
     * the same item.
     */
    override fun isTheSameAs(newItem: ListItem) = newItem is Park && id == newItem.id
    /**
     * Data-class equality covers every constructor property, including the mutable
     * fetchedMoreInfo, so flipping that flag makes the contents differ.
     */
    override fun hasTheSameContentAs(newItem: ListItem) = newItem is Park && this == newItem
}

/**
 * The actions Triple is unpacked positionally: first is the primary action, second the secondary
 * list, third the info action.
 */
fun Place.Park.toPark(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>,
    fetchedMoreInfo: Boolean
) =
    Park(
        id = id,
        distance = distance,
        latLng = latLng,
        name = name,
        address = address,
        description = description,
        priceInfo = priceInfo,
        capacity = capacity,
        isAvailable = isAvailable,
        availableParks = availableParks,
        brand = brand,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        categories = categories,
        fetchedMoreInfo = fetchedMoreInfo
    )
