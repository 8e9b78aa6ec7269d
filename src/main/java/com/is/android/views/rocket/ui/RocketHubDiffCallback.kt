/*
 * Tells the list differ which RocketHubItem pairs are the same entry, through isTheSameAs, and
 * whether a matched entry's content changed, through hasTheSameContentAs.
 */
package com.`is`.android.views.rocket.ui

import androidx.recyclerview.widget.DiffUtil

import com.calberio.model.core.data.rockethub.RocketHubItem

internal object RocketHubDiffCallback : DiffUtil.ItemCallback<RocketHubItem>() {

    override fun areItemsTheSame(oldItem: RocketHubItem, newItem: RocketHubItem): Boolean =
        oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: RocketHubItem, newItem: RocketHubItem) =
        oldItem.hasTheSameContentAs(newItem)
}
