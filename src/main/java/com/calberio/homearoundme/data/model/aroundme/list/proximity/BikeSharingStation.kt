/*
 * Models a bike sharing station in the around-me proximity list and builds the detail view shown
 * for it. The detailInfo getter combines brand, mode icon and colour with rows that getInfoBlock
 * derives from the live counts, where -1 means unknown. List identity rests on the id alone, while
 * content equality uses the generated data-class equals. An offline status leaves the info block
 * empty.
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

data class BikeSharingStation(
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

    // Infos, -1 when unknown
    val capacity: Int, // total capacity
    val stands: Int, // count
    val bikes: Int, // count
    val eBikes: Int, // count
    val mechanicalBikes: Int, // count

    val status: String

) : ProximityItem(), ProximityItem.Actions, AroundMeItem.Branded {

    override val iconRes: Int
        get() = R.drawable.ic_mode_bikesharingstation

    override val colorRes: Int
        get() = R.color.mode_bikesharingstation

    /**
     * Rebuilt on each read rather than cached, from brand, name, distance and the counts.
     */
    override val detailInfo: DetailViewInfo get() {
        val logoUrl = brand?.logoUrl
        val modeIconResId = iconRes
        val modeColorResId = colorRes
        // With no brand, the title falls back to the station name and the logo URL is null.
        val title = brand?.name ?: name
        val subtitleResId = R.string.mode_bike_sharing_station // Station à vélo
        val distanceInMeters = distance
        val firstLine = if (brand != null) name else null // Pas besoin de réafficher 2 fois le nom
        val infoBlock = getInfoBlock()
        return DetailViewInfo(
            modeIconResId,
            modeColorResId,
            subtitleResId,
            logoUrl,
            title,
            firstLine,
            distanceInMeters,
            null,
            infoBlock
        )
    }

    /**
     * Rows are added in a fixed order: capacity, bikes, free stands, e-bikes, mechanical bikes.
     * Each row appears only when its condition holds, and a count of 0 is coloured red while any
     * other count is green.
     */
    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock.Default> {
        val infoBlock = mutableListOf<DetailViewInfo.InfoBlock.Default>()
        // The comparison is exact and case-sensitive, so only the string OFFLINE hides every row.
        if (status != STATUS_OFFLINE) {
            // Total capacity is shown only when bikes or free stands are unknown; if both are
            // known, those counts are shown instead. An unknown capacity shows the unknown label.
            if (bikes == -1 || stands == -1) {
                // The unknown label is chosen by comparing with AroundMeItem.NO_CAPACITY, and any
                // other value goes through the capacity plural.
                infoBlock.add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.capacity),
                        value = if (capacity == AroundMeItem.NO_CAPACITY)
                            StringResource(R.string.unknown)
                        else StringResource(
                            R.plurals.around_me_capacity,
                            capacity
                        )
                    )
                )
            }
            // A total bike row appears only when neither the e-bike nor the mechanical split is
            // known, so the total and the split are never both shown. For example, bikes 5 with
            // both splits -1 gives a green row of 5, while bikes 5, eBikes 3 and mechanicalBikes 2
            // gives no total row and two split rows.
            if (bikes != -1 && eBikes == -1 && mechanicalBikes == -1) {
                infoBlock.add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.proximity_detail_bikesharingstation_title_bikes),
                        value = StringResource(R.plurals.around_me_capacity_bike, bikes),
                        color =
                        if (bikes == 0) ColorResource(R.color.real_time_red) else ColorResource(
                            R.color.real_time_green
                        )
                    )
                )
            }
            // Free stands are shown whenever known, alongside the capacity row if bikes is
            // unknown.
            if (stands != -1) {
                infoBlock.add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.proximity_detail_bikesharingstation_title_stands),
                        value = StringResource(R.plurals.around_me_capacity_stand, stands),
                        color = if (stands == 0) ColorResource(R.color.real_time_red) else ColorResource(
                            R.color.real_time_green
                        )
                    )
                )
            }
            // E-bikes and mechanical bikes are checked independently, so one split count can
            // appear without the other.
            if (eBikes != -1) {
                infoBlock.add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.proximity_detail_bikesharingstation_title_ebikes),
                        value = StringResource(R.plurals.around_me_capacity_bike, eBikes),
                        color = if (eBikes == 0) ColorResource(R.color.real_time_red) else ColorResource(
                            R.color.real_time_green
                        )
                    )
                )
            }
            if (mechanicalBikes != -1) {
                infoBlock.add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.proximity_detail_bikesharingstation_title_mechanical_bikes),
                        value = StringResource(R.plurals.around_me_capacity_bike, mechanicalBikes),
                        color =
                        if (mechanicalBikes == 0) ColorResource(R.color.real_time_red) else ColorResource(
                            R.color.real_time_green
                        )
                    )
                )
            }
        }
        return infoBlock
    }

    /**
     * Identity rests on id alone, so a station whose counts changed is still the same item.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean =
        newItem is BikeSharingStation && id == newItem.id

    /**
     * Content uses the generated data-class equals, which compares every constructor property,
     * including counts, status, actions and the mutable fetchedMoreInfo.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem is BikeSharingStation && this == newItem

    companion object {
        const val STATUS_OFFLINE = "OFFLINE"
    }
}
