package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.google.android.gms.maps.model.LatLng
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.action.Action

/**
 * Subclasses supply the icon, colour and detail content; detailViewInfo only forwards to
 * detailInfo.
 */
abstract class ProximityItem : ListItem(), AroundMeItem.Categorized {

    abstract override val id: String
    abstract val distance: Int
    abstract val latLng: LatLng
    abstract val iconRes: Int
    abstract val colorRes: Int
    /**
     * Declared var so the flag can be set after construction without building a new item.
     */
    abstract var fetchedMoreInfo: Boolean

    interface Actions {
        val primaryAction: Action?
        val secondaryActions: List<Action>
        val infoAction: Action?
    }

    /**
     * Evaluated on every read, so it reflects the current detailInfo each time.
     */
    val detailViewInfo: DetailViewInfo
        get() = detailInfo

    abstract val detailInfo: DetailViewInfo
}
