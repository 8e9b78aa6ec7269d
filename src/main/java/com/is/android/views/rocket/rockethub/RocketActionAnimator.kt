package com.`is`.android.views.rocket.rockethub

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.ImageView
import kotlin.math.hypot

/**
 * The motions of the rocket hub: the rocket of the centre button taking off and coming back, the
 * circular reveal of the hub from that button, and the pulse of its actions.
 */
object RocketActionAnimator {
    private const val LAUNCH_DURATION = 300L
    private const val REVEAL_DURATION = 350L
    private const val PULSE_DURATION = 300L

    fun launchSpaceShip(icon: ImageView) {
        icon.animate().translationY(-icon.height.toFloat()).rotation(-45f).setDuration(LAUNCH_DURATION).start()
    }

    fun resetSpaceShipPosition(icon: ImageView) {
        icon.animate().translationY(0f).rotation(0f).setDuration(LAUNCH_DURATION).start()
    }

    /**
     * Reveals (open) or hides the view in a circle grown from, or shrunk to, the bottom centre of
     * the container, where the button stands. Not started: the caller adds its listener first.
     */
    fun getCircularRevealAnimatorSet(view: View, container: ViewGroup, open: Boolean): AnimatorSet {
        val centerX = container.width / 2
        val centerY = container.height
        val radius = hypot(container.width.toDouble(), container.height.toDouble()).toFloat()
        val reveal: Animator = if (container.isAttachedToWindow && container.width > 0)
            ViewAnimationUtils.createCircularReveal(view, centerX, centerY, if (open) 0f else radius, if (open) radius else 0f)
        else
            ObjectAnimator.ofFloat(view, View.ALPHA, if (open) 0f else 1f, if (open) 1f else 0f)
        return AnimatorSet().apply {
            duration = REVEAL_DURATION
            play(reveal)
        }
    }

    /** Makes each view swell and come back, one after the other; returns how long it all takes. */
    fun pulseAnimate(views: List<View>): Long {
        views.forEachIndexed { i, view ->
            view.animate().scaleX(1.15f).scaleY(1.15f).setStartDelay(i * PULSE_DURATION / 2).setDuration(PULSE_DURATION / 2)
                .withEndAction { view.animate().scaleX(1f).scaleY(1f).setStartDelay(0).setDuration(PULSE_DURATION / 2).start() }
                .start()
        }
        return PULSE_DURATION + (views.size - 1).coerceAtLeast(0) * PULSE_DURATION / 2
    }
}
