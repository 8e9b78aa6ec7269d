/*
 * Models a secure bike park as a list item, built from a Place.SecureBikePark by the extension
 * function at the end, which unpacks an action Triple into primary, secondary and info actions.
 * The detailInfo getter builds a DetailViewInfo whose info blocks come from getInfoBlock, which
 * turns the two stand counts into colored rows. List diffing uses isTheSameAs to match by id and
 * hasTheSameContentAs to compare the whole data class.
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
 * Because fetchedMoreInfo is a constructor var, the generated equals includes it, so changing it
 * makes hasTheSameContentAs report different content.
 */
data class SecureBikePark(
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
    val city: String,
    val secureBikeStands: Int,
    val coveredBikeStand: Int
) : ProximityItem(), AroundMeItem.Branded, ProximityItem.Actions {
    override val iconRes: Int
        get() = R.drawable.ic_mode_secure_bike_park
    override val colorRes: Int
        get() = R.color.mode_secure_bike_park

    /**
     * This is a getter rather than a stored value, so each access builds a new DetailViewInfo;
     * address and description are always null here.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            imageUrl = brand?.logoUrl,
            iconRes = iconRes,
            colorRes = colorRes,
            modeNameRes = R.string.mode_bike_park,
            title = name,
            address = null,
            distance = distance,
            description = null,
            infoBlocks = getInfoBlock()
        )

    /**
     * Builds zero to two rows, with secure capacity first and covered stands second; a count of -1
     * drops its row, so both at -1 give an empty list.
     */
    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock.Default> {
        val infoBlockList = mutableListOf<DetailViewInfo.InfoBlock.Default>()
        // The row color marks availability: 0 secure stands shows red, while any other kept count,
        // such as 4, shows green.
        if (secureBikeStands != -1) {
            infoBlockList.add(
                    DetailViewInfo.InfoBlock.Default(
                            title = StringResource(R.string.capacity),
                            value = StringResource(R.plurals.secure_bikes_secured_count, secureBikeStands),
                            color = ColorResource(if (secureBikeStands == 0) R.color.real_time_red else R.color.real_time_green)
                    )
            )
        }
        if (coveredBikeStand != -1) {
            infoBlockList.add(
                    DetailViewInfo.InfoBlock.Default(
                            title = StringResource(R.string.proximity_detail_bikesharingstation_title_stands),
                            value = StringResource(R.plurals.secure_bikes_covered_count, coveredBikeStand),
                            color = ColorResource(if (coveredBikeStand == 0) R.color.real_time_red else R.color.real_time_green)
                    )
            )
        }
        return infoBlockList
    }

    /**
     * Matches by id alone, so the same park with new counts is still treated as the same item.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean =
            newItem is SecureBikePark && this.id == newItem.id

    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
            newItem is SecureBikePark && this == newItem
}

/**
 * The Triple order matters: first is the primary action, second the secondary list and third the
 * info action; the source's coveredBikeStands feeds coveredBikeStand.
 */
fun Place.SecureBikePark.toSecureBikePark(
        distance: Int,
        brand: AppNetwork.Operator?,
        actions: Triple<Action?, List<Action>, Action?>,
        categories: List<AppNetwork.Layouts.Proximity.Category>
): SecureBikePark = SecureBikePark(
        id = id,
        distance = distance,
        latLng = latLng,
        brand = brand,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        name = name,
        city = city,
        secureBikeStands = secureBikeStands,
        coveredBikeStand = coveredBikeStands,
        categories = categories
)
