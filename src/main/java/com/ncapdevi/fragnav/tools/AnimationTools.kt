package com.ncapdevi.fragnav.tools

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

object AnimationTools {

    private const val DURATION = 200L

    /**
     * Animator that brings the view from its current alpha and vertical scale to the given ones.
     */
    fun createAnimator(view: View, alpha: Float, scaleY: Float): Animator =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, alpha),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleY)
        ).setDuration(DURATION)
}
