/*
 * Bundles the bottom-bar button, its icon and the coordinator layout that hosts the reveal
 * overlay.
 */
package com.`is`.android.views.rocket.rockethub

import android.view.View
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout

data class RocketPrimaryContainer(
        val primaryBottomBarButton: View,
        val primaryBottomBarIcon: ImageView,
        val frameContainer: CoordinatorLayout
)
