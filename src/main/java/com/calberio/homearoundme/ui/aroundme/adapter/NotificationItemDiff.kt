/*
 * Diff rules for ridesharing ads: two ads are the same row when their ids are equal, and that row
 * is redrawn only when == finds the ads unequal.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.DiffUtil
import com.`is`.android.data.ridesharing.RidesharingAd

internal object NotificationItemDiff : DiffUtil.ItemCallback<RidesharingAd>() {

    override fun areItemsTheSame(oldItem: RidesharingAd, newItem: RidesharingAd): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RidesharingAd, newItem: RidesharingAd): Boolean {
        return oldItem == newItem
    }

}
