package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd

/**
 * Function for identifying if a [ListItem] object is of model [RideSharingAd]
 * */
internal object RideSharingAdMatcher : (ListItem) -> Boolean {

    override fun invoke(item: ListItem): Boolean {
        // A plain type check; subtypes of RideSharingAd also match and get this layout.
        return item is RideSharingAd
    }

}
