/*
 * Non-clickable title row with an optional description; items match by id, and content matches
 * only when all three fields are equal.
 */
package com.`is`.android.views.rocket.data

import com.calberio.model.core.data.rockethub.RocketHubItem

data class Header(override val id: String, val title: String, val description: String?) : RocketHubItem() {
    override fun isTheSameAs(newItem: RocketHubItem): Boolean = newItem is Header && id == newItem.id
    override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean = newItem is Header && this == newItem
}
