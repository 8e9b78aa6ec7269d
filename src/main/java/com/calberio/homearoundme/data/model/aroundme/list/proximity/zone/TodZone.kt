/*
 * Holds one on-demand transport zone as a list and map item. The polygon, colours and actions come
 * in through the constructor, and detailInfo assembles the detail sheet from name, description and
 * an optional booking-delay block on each read. The two comparison methods let list diffing tell a
 * moved item from a changed one.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork

data class TodZone(
    override val id: String,
    val name: String,
    val description: String?,
    val durationBeforeBooking: CharSequence?,
    override val strokeColor: Int,
    override val fillColor: Int,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<AppNetwork.Layouts.Proximity.Category>,
    override val brand: AppNetwork.Operator?,
    override val coordinates: List<List<LatLng>>,
    override val colorRes: Int = R.color.mode_tod,
    override val iconRes: Int = R.drawable.ic_mode_tod,
    override val distance: Int,
    override val latLng: LatLng,
    override var fetchedMoreInfo: Boolean
) : ZoneItem(), AroundMeItem.Branded, ProximityItem.Actions {

    /**
     * Built anew on every access, so it always reflects the current description and
     * durationBeforeBooking.
     */
    override val detailInfo: DetailViewInfo get() = DetailViewInfo(
        iconRes,
        colorRes,
        R.string.mode_tod,
        null,
        name,
        null,
        0,
        description,
        infoBlock
    )

    private val infoBlock: List<DetailViewInfo.InfoBlock.Default>
        get() {
            val list = mutableListOf<DetailViewInfo.InfoBlock.Default>()
            // A null duration leaves the list empty; otherwise it holds exactly one block, whose
            // value is the already formatted text.
            durationBeforeBooking?.let {
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.proximity_tod_booking_prior),
                    value = StringResource(it.toString())
                ).run(list::add)
            }
            return list
        }

    /**
     * Identity is the id alone, while hasTheSameContentAs uses data-class equality over every
     * constructor property, including the mutable fetchedMoreInfo.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean = newItem is TodZone && newItem.id == id
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem is TodZone && newItem == this
}
