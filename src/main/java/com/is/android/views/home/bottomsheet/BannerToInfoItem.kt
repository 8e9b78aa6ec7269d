/*
 * Maps a Banner to a HomeItem.Info, returning null instead of propagating any Exception thrown
 * while building the item.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.data.banners.model.Banner
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal object BannerToInfoItem : (Banner) -> HomeItem.Info? {
    override fun invoke(banner: Banner) =
        try {
            HomeItem.Info(banner)
        } catch (e: Exception) {
            null
        }
}
