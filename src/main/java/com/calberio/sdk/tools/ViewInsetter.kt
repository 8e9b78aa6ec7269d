package com.calberio.sdk.tools

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

/**
 * Lets a scrolling view's content scroll under the navigation bar: its bottom padding grows by the
 * bottom window inset (on top of the padding it had), and the content is not clipped to the padding.
 * With consume, the inset is not passed on to the children.
 */
@JvmOverloads
fun View.setBottomScrollingInsets(consume: Boolean = true) {
    val initialBottom = paddingBottom
    (this as? ViewGroup)?.clipToPadding = false
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, initialBottom + insets.systemWindowInsetBottom)
        if (consume) insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, 0) else insets
    }
    ViewCompat.requestApplyInsets(this)
}
