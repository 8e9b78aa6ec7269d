package com.calberio.core.util.views

import android.graphics.Outline
import android.view.View

/**
 * Outlines with rounded corners (all, only the top ones, only the bottom ones), for views that clip
 * to their outline. The hidden corners are drawn past the view's edge, so only the wanted ones show.
 */
object ViewOutlineProvider {

    @JvmStatic
    fun corneredBounds(radius: Int): android.view.ViewOutlineProvider = rounded(radius, 0, 0)

    @JvmStatic
    fun corneredTopBounds(radius: Int): android.view.ViewOutlineProvider = rounded(radius, 0, radius)

    @JvmStatic
    fun corneredBotBounds(radius: Int): android.view.ViewOutlineProvider = rounded(radius, -radius, 0)

    private fun rounded(radius: Int, topOffset: Int, bottomOffset: Int) = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, topOffset, view.width, view.height + bottomOffset, radius.toFloat())
        }
    }
}
