package com.calberio.sdk.adapters

import android.view.View
import androidx.databinding.BindingAdapter

object BindingAdapters {
    /** Shows the view, or takes it out of the layout (GONE). */
    @JvmStatic
    @BindingAdapter("showHide")
    fun showHide(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
