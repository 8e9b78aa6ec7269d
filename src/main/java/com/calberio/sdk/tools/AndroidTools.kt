package com.calberio.sdk.tools

import android.content.res.Resources

object AndroidTools {
    /** Height of the system status bar in pixels; 0 when the system does not give it. */
    @JvmStatic
    val statusBarHeight: Int
        get() {
            val resources = Resources.getSystem()
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }
}
