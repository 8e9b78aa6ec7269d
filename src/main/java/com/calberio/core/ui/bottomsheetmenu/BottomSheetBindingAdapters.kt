package com.calberio.core.ui.bottomsheetmenu

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

object BottomSheetBindingAdapters {
    /** The text in the item's colour resource; 0 keeps the current colour. */
    @JvmStatic
    @BindingAdapter("textColorRes")
    fun setTextColor(view: TextView, @ColorRes color: Int) {
        if (color != 0) view.setTextColor(ContextCompat.getColor(view.context, color))
    }
}
