/*
 * Turns a ride-sharing station place into an entry for the proximity list and its detail view. It
 * uses the fixed station colour, icon and mode label. Unlike a park it has no brand and no
 * capacity, so its detail view gets an empty info block list. The extension at the end fills it
 * from a Place.RideSharingStation, a distance, an action triple and categories. Diffing matches by
 * id and compares content with data-class equality.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

data class RideSharingStation(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override var fetchedMoreInfo: Boolean = false,
    val name: String,
    val nameWithCity: String?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<AppNetwork.Layouts.Proximity.Category>
) : ProximityItem(), ProximityItem.Actions {

    @get:ColorRes
    override val colorRes: Int get() = R.color.mode_ridesharingstation

    @get:DrawableRes
    override val iconRes: Int get() = R.drawable.ic_mode_ridesharing_station

    /**
     * Built again on each read. The nullable nameWithCity is passed straight after the name.
     */
    override val detailInfo: DetailViewInfo get() = DetailViewInfo(
        iconRes,
        colorRes,
        R.string.proximity_mode_ridesharingstation,
        null,
        name,
        nameWithCity,
        distance,
        null,
        listOf()
    )

    /**
     * Only type and id decide identity, so changes to distance or actions still keep the row's
     * identity.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean =
        newItem is RideSharingStation && id == newItem.id

    /**
     * Equality covers every constructor field, fetchedMoreInfo included.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem is RideSharingStation && this == newItem
}

/**
 * The action triple is unpacked by position into primary, secondary and info actions, and
 * nameWithCity is copied as it is, even when null.
 */
fun Place.RideSharingStation.toRideSharingStation(
    distance: Int,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) = RideSharingStation(
    id = id,
    distance = distance,
    latLng = latLng,
    name = name,
    nameWithCity = nameWithCity,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories
)
