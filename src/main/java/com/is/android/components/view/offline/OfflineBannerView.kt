package com.`is`.android.components.view.offline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.`is`.android.databinding.LayoutInternalOfflineBannerViewBinding

/**
 * The banner shown while the app is offline: its icon and text, and the ways on (the plan, a favourite journey),
 * laid out by layout_internal_offline_banner_view.
 */
class OfflineBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInternalOfflineBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
