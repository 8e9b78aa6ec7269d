package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation

/**
 * Function for identifying if a [ListItem] object is of model [RideSharingStation]
 * */
internal object RideSharingStationMatcher : (ListItem) -> Boolean {

    override fun invoke(item: ListItem): Boolean {
        // Type check only; any subtype of RideSharingStation is routed to this layout too.
        return item is RideSharingStation
    }

}
