/*
 * Clickable hub row showing a title, drawable icon and color, with an optional action for the
 * click.
 */
package com.`is`.android.views.rocket.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.model.core.data.rockethub.RocketHubItem

data class Default(override val id: String, val title: String, @DrawableRes val iconRes: Int, @ColorRes val colorRes: Int, override val action: RocketHubItem.Action?) : RocketHubItem(), RocketHubItem.Clickable {
    /**
     * Items match by id alone, while hasTheSameContentAs needs all five constructor fields equal
     * through data-class equality.
     */
    override fun isTheSameAs(newItem: RocketHubItem): Boolean = newItem is Default && id == newItem.id
    override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean = newItem is Default && this == newItem
}
