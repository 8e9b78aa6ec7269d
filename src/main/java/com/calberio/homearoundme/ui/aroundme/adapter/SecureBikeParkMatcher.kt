package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark

/**
 * Function for identifying if a [ListItem] object is of model [SecureBikePark]
 * */
internal object SecureBikeParkMatcher : (ListItem) -> Boolean {

    override fun invoke(item: ListItem): Boolean {
        // A plain type check; SecureBikePark subtypes match and use this layout as well.
        return item is SecureBikePark
    }

}
