/*
 * Describes a clickable rocket hub header. Another item is the same only if it is a
 * ClickableHeader with the same id, and it is unchanged only if every field is equal.
 */
package com.`is`.android.views.rocket.data

import androidx.annotation.DrawableRes
import com.calberio.model.core.data.rockethub.RocketHubItem

data class ClickableHeader(
    override val id: String,
    val title: String,
    val description: String?,
    @DrawableRes val iconRes: Int,
    override val action: RocketHubItem.Action?
) : RocketHubItem.Clickable, RocketHubItem() {

    override fun isTheSameAs(newItem: RocketHubItem) = newItem is ClickableHeader && id == newItem.id

    override fun hasTheSameContentAs(newItem: RocketHubItem) = newItem is ClickableHeader && this == newItem
}
