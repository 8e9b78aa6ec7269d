package com.`is`.android.views.home.bottomsheet

import com.`is`.android.data.banners.model.Banner
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * A banner whose Info construction throws becomes null, so callers must drop nulls.
 */
internal object BannerToInfoItem : (Banner) -> HomeItem.Info? {
    override fun invoke(it: Banner) =
        try {
            HomeItem.Info(it)
        } catch (e: Exception) {
            null
        }
}
