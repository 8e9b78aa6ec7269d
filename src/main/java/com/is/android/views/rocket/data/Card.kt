/*
 * Models the rocket hub tiles as a sealed set of three card sizes that share an id, a title, an
 * icon, a color and an optional click action. Each size handles the list's two comparisons itself.
 * It is the same item when the other item is the same size with the same id, and it has the same
 * content when data-class equality holds. So a card that changes size counts as a new item.
 */
package com.`is`.android.views.rocket.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.model.core.data.rockethub.RocketHubItem

/**
 * The id goes to the base constructor, and each subclass also overrides it.
 */
sealed class Card(
    override val id: String
) : RocketHubItem.Clickable, RocketHubItem() {

    abstract val title: String
    @get:DrawableRes
    abstract val iconRes: Int
    @get:ColorRes
    abstract val colorRes: Int
    abstract override val action: RocketHubItem.Action?

    data class Small(
        override val id: String,
        override val title: String,
        override val iconRes: Int,
        override val colorRes: Int,
        override val action: RocketHubItem.Action?
    ) : Card(id) {
        override fun isTheSameAs(newItem: RocketHubItem) = newItem is Small && id == newItem.id
        override fun hasTheSameContentAs(newItem: RocketHubItem) = newItem is Small && this == newItem
    }

    data class Average(
        override val id: String,
        override val title: String,
        override val iconRes: Int,
        override val colorRes: Int,
        override val action: RocketHubItem.Action?
    ) : Card(id) {
        override fun isTheSameAs(newItem: RocketHubItem) = newItem is Average && id == newItem.id
        override fun hasTheSameContentAs(newItem: RocketHubItem) = newItem is Average && this == newItem
    }

    /**
     * Only this size carries a background icon, so that icon is part of Big's content equality.
     */
    data class Big(
        override val id: String,
        override val title: String,
        override val iconRes: Int,
        @DrawableRes val backgroundIconRes: Int,
        override val colorRes: Int,
        override val action: RocketHubItem.Action?
    ) : Card(id) {
        override fun isTheSameAs(newItem: RocketHubItem) = newItem is Big && id == newItem.id
        override fun hasTheSameContentAs(newItem: RocketHubItem) = newItem is Big && this == newItem
    }
}
