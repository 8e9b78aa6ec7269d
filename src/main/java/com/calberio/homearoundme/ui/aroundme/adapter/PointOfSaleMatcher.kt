package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale

/**
 * Function for identifying if a [ListItem] object is of model [PointOfSale]
 * */
internal object PointOfSaleMatcher : (ListItem) -> Boolean {

    override fun invoke(item: ListItem): Boolean {
        // Matches subclasses too, so any PointOfSale subtype is routed to this layout.
        return item is PointOfSale
    }

}
