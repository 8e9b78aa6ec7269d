/*
 * Matches ridesharing ads by id as the same row, and rebinds a matched row only when the two ads
 * are not equal.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.recyclerview.widget.DiffUtil

import com.`is`.android.data.ridesharing.RidesharingAd

internal object RidesharingTripItemDiff : DiffUtil.ItemCallback<RidesharingAd>() {

    override fun areItemsTheSame(oldItem: RidesharingAd, newItem: RidesharingAd): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RidesharingAd, newItem: RidesharingAd): Boolean = oldItem == newItem
}
