package com.calberio.core.util.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar

import kotlin.math.min

/**
 * Move the child components when a snackbar is shown above them and move them back when the
 * snackbark disappears.
 */
class SnackbarInteractionBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>() {

    /**
     * Only snackbar layouts are tracked, so other siblings never shift the child.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Snackbar translationY starts at its height while hidden and drops to 0 as it slides in,
        // so the difference runs from 0 to -height; min keeps the child from ever moving below its
        // own layout position.
        child.translationY = min(0f, dependency.translationY - dependency.height)
        return true
    }
}
