/*
 * Hub row holding a list of Card entries under its own id.
 */
package com.`is`.android.views.rocket.data

import com.calberio.model.core.data.rockethub.RocketHubItem

data class HorizontalRecycler(override val id: String, val items: List<Card>) : RocketHubItem() {
    override fun isTheSameAs(newItem: RocketHubItem): Boolean = newItem is HorizontalRecycler && id == newItem.id
    /**
     * The content check compares the lists element by element, so it relies on each Card's own
     * equals.
     */
    override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean = newItem is HorizontalRecycler && this == newItem
}
