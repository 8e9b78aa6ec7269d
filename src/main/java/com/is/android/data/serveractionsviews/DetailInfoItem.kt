/*
 * A detail row keyed by its title; content checks compare all three fields through data-class
 * equality.
 */
package com.`is`.android.data.serveractionsviews

import com.calberio.core.data.type.StringResource
import com.calberio.model.core.util.adapters.DiffComparator

data class DetailInfoItem(val title: StringResource,
                          val description: String? = null,
                          val value: StringResource): DiffComparator<DetailInfoItem> {

    /**
     * Equal titles with different values give the same item with changed content.
     */
    override fun isTheSameAs(newItem: DetailInfoItem): Boolean {
        return newItem.title == this.title;
    }

    override fun hasTheSameContentAs(newItem: DetailInfoItem): Boolean {
        return newItem == this;
    }
}
