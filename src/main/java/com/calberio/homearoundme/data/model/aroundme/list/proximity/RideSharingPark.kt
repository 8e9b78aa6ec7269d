/*
 * Turns a ride-sharing park place into an entry for the proximity list and its detail view. The
 * extension at the end maps a Place.RideSharingPark, together with a distance, an optional brand,
 * an action triple and categories, into the data class. The class works out its colour, icon and
 * detail view from the RSP mode and its own fields each time they are read. List diffing matches
 * items by id and compares content with data-class equality.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getModeName
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Modes

data class RideSharingPark(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override var fetchedMoreInfo: Boolean = false,
    val name: String,
    val city: String? = null,
    val capacity: Int? = null,
    override val brand: AppNetwork.Operator?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<AppNetwork.Layouts.Proximity.Category>
) : ProximityItem(), AroundMeItem.Branded, ProximityItem.Actions {

    @get:ColorRes
    override val colorRes: Int get() = Modes.RSP.getColorRes(R.color.black)

    /**
     * The !! makes this getter throw NullPointerException whenever getDrawable returns null for
     * the RSP mode.
     */
    @get:DrawableRes
    override val iconRes: Int get() = Modes.RSP.getDrawable()!!

    /**
     * With a brand, the brand name fills the first name slot and the park name goes to the later
     * slot. Without a brand, the park name fills the first slot and the later slot is null.
     */
    override val detailInfo: DetailViewInfo get() = DetailViewInfo(
        iconRes,
        colorRes,
        Modes.RSP.getModeName()!!,
        null,
        brand?.name ?: name,
        null,
        distance,
        if (brand != null) name else null,
        getInfoBlock()
    )

    /**
     * Gives an empty list when capacity is null. Otherwise it gives a single row whose value is
     * the plural resource built with the capacity.
     */
    private fun getInfoBlock() = arrayListOf<DetailViewInfo.InfoBlock.Default>().apply {
        if (capacity != null) {
            add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.capacity),
                    StringResource(R.plurals.around_me_capacity, capacity)
                )
            )
        }
    }
    /**
     * Identity depends only on type and id, so the same park at a new distance still counts as the
     * same row.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean =
        newItem is RideSharingPark && id == newItem.id

    /**
     * Generated equals compares every constructor property, including the mutable fetchedMoreInfo
     * flag, so a change to any of them counts as new content.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem is RideSharingPark && this == newItem
}

/**
 * The Triple is read by position: first is the primary action, second the secondary list and third
 * the info action. Only -1 becomes null, so a capacity of 0 is kept.
 */
fun Place.RideSharingPark.toRideSharingPark(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) = RideSharingPark(
    id = id,
    distance = distance,
    latLng = latLng,
    name = name,
    city = city,
    // A capacity of -1 is treated as unknown
    capacity = capacity.takeIf { it != -1 },
    brand = brand,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories
)
