/*
 * Models a bike park as a proximity list entry, with a fixed bike-park icon and colour. Its detail
 * view is built from name, brand logo, distance and capacity. Diffing matches items by id and
 * compares content by data-class equality.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork

data class BikePark(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action? = null,
    override val secondaryActions: List<Action> = emptyList(),
    override val infoAction: Action? = null,
    override val brand: AppNetwork.Operator? = null,
    override val categories : List<AppNetwork.Layouts.Proximity.Category> = emptyList(),
    override var fetchedMoreInfo: Boolean = false,
    val name: String,
    val capacity: Int
) : ProximityItem(), AroundMeItem.Branded, ProximityItem.Actions {

    override val iconRes: Int
        @DrawableRes
        get() = R.drawable.ic_mode_bike_park

    override val colorRes: Int
        @ColorRes
        get() = R.color.mode_bike_park

    /**
     * Built anew on each read rather than stored.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            R.string.mode_bike_park,
            brand?.logoUrl,
            name,
            null,
            distance,
            null,
            getInfoBlock()
        )

    private fun getInfoBlock() : List<DetailViewInfo.InfoBlock.Default>{
        val infoBlocks = mutableListOf<DetailViewInfo.InfoBlock.Default>()
        // A capacity equal to AroundMeItem.NO_CAPACITY returns an empty list, so no capacity row
        // appears. For a capacity of 12, one row is added whose value is the capacity plural
        // resource with quantity 12.
        if(capacity != AroundMeItem.NO_CAPACITY){
            infoBlocks += DetailViewInfo.InfoBlock.Default(
                title = StringResource(R.string.capacity),
                value = StringResource(
                    R.plurals.around_me_capacity,
                    capacity
                )
            )
        }
        return infoBlocks
    }

    override fun isTheSameAs(newItem: ListItem): Boolean =
        newItem is BikePark && id == newItem.id

    /**
     * Data-class equality covers every constructor field, including the var fetchedMoreInfo, so
     * changing that flag alone marks the content as changed.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem is BikePark && this == newItem
}
