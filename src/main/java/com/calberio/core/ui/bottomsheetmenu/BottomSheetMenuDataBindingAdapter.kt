/*
 * Lets layouts bind an Int drawable resource id to an ImageView through the src attribute.
 */
package com.calberio.core.ui.bottomsheetmenu

import android.widget.ImageView

import androidx.databinding.BindingAdapter

object BottomSheetMenuDataBindingAdapter {

    @BindingAdapter("src")
    @JvmStatic
    fun setImageViewResource(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }
}
