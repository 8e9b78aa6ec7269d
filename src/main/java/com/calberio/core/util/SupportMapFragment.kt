/*
 * Replaces the Google Maps SupportMapFragment's exit animation when it is nested in a parent
 * fragment. It plays an alpha animation from 1 to 1, so the map stays fully visible, for as long
 * as NavigationFragment reports for the parent; otherwise it uses the default animation.
 */
package com.calberio.core.util

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.ncapdevi.fragnav.NavigationFragment

class SupportMapFragment : com.google.android.gms.maps.SupportMapFragment() {

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val parent = parentFragment
        return if (!enter && parent != null) {
            AlphaAnimation(1f, 1f).apply {
                duration = NavigationFragment.getNextAnimationDuration(parent, 300L)
            }
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }
}
