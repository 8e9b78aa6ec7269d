package com.calberio.homearoundme.ui.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calberio.model.core.data.transport.Banner

/**
 * Banners are the same banner by id; a changed text or link rebinds the card.
 */
class BannerItemDiffer : DiffUtil.ItemCallback<Banner>() {
    override fun areItemsTheSame(oldItem: Banner, newItem: Banner) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Banner, newItem: Banner) = oldItem == newItem
}
