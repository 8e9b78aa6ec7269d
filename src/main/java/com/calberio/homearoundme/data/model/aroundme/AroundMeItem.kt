package com.calberio.homearoundme.data.model.aroundme

import com.calberio.model.core.data.network.AppNetwork

/**
 * Base model for the around me list
 * all Item classes extends from this class
 *
 */
abstract class AroundMeItem {

    companion object {
        /**
         * Indicate that the element does not have a capacity
         */
        const val NO_CAPACITY = -1
    }

    /**
     * ID value
     */
    abstract val id: String

    /**
     * All [AroundMeItem] with an [AppNetwork.Operator] will inherits their properties to group the item with their [brand]
     */
    interface Branded {
        /**
         * Operator used to group items by brand.
         */
        val brand: AppNetwork.Operator?
    }

    /**
     * All [AroundMeItem] with an [AppNetwork.Layouts.Proximity.Category] will inherits their properties
     * to show the element with their category
     */
    interface Categorized {
        /**
         * An item can belong to several categories.
         */
        val categories: List<AppNetwork.Layouts.Proximity.Category>
    }
}
