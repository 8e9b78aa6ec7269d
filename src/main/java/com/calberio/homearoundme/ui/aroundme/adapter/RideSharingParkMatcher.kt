package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark

/**
 * Function for identifying if a [ListItem] object is of model [RideSharingPark]
 * */
internal object RideSharingParkMatcher : (ListItem) -> Boolean {

    override fun invoke(item: ListItem): Boolean {
        // Type check only; any RideSharingPark subtype is also routed to this layout.
        return item is RideSharingPark
    }

}
