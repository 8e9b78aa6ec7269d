/*
 * Opens and closes an action hub by adding a temporary full-size white overlay to the container's
 * coordinator layout, playing a circular reveal on it and removing it when the animation ends. The
 * container passed to initWithViews is shared state: without it, both hub calls only log a
 * warning. primaryActionViewOpened changes only in animation-end listeners, so a close is accepted
 * only after an open has finished. Opening also cancels any pulse coroutine started by
 * startAnimation.
 */
package com.`is`.android.views.rocket.rockethub

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.view.View

import androidx.annotation.ColorRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope

import com.google.android.material.circularreveal.CircularRevealFrameLayout
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.sharedextensions.dp2pxFromRes
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.invisible
import com.`is`.android.sharedextensions.visible

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class RocketViewImpl : RocketView {

    companion object {
        /**
         * Number of pulse rounds in startAnimation: with 5, rounds i=0..3 keep isAnimating true
         * and round i=4 sets it false.
         */
        const val MAX_REPEAT = 5
    }

    /**
     * Set by initWithViews and null until then; every hub call checks it before touching views.
     */
    private var _containerRocket: RocketPrimaryContainer? = null
    /**
     * Null until the first open finishes; only == true counts as opened, so null behaves like
     * closed.
     */
    override var primaryActionViewOpened: Boolean? = null

    /**
     * Stops startAnimation from launching a second pulse loop; cleared by endAnimation or on the
     * final round.
     */
    private var isAnimating: Boolean = false
    /**
     * Handle to the pulse coroutine, so endAnimation can cancel it.
     */
    private var job: Job? = null

    override fun initWithViews(containerRocket: RocketPrimaryContainer) {
        // Applies the resting shadow color before storing the container; removePrimaryActionView
        // restores the same color on close.
        setShadowColor(containerRocket.primaryBottomBarButton, R.color.networkTertiaryColor)
        _containerRocket = containerRocket
    }

    override fun addPrimaryActionView(context: Context, rocketLayout: CoordinatorLayout) {
        // Cancels any running pulse loop and resets its guard before opening, even if the open is
        // then refused.
        endAnimation()
        // Opening is refused if a previous open has completed or if an overlay with the reveal id
        // is still attached, which holds while an open or close animation runs.
        _containerRocket?.let { container ->
            if (primaryActionViewOpened == true || container.frameContainer.findViewById<View>(R.id.circularRevealPrimaryActionsFrameLayout) != null) {
                Timber.w(IllegalAccessException("The hub is already opened"))
            } else {
                // The rocket layout stays hidden until the reveal ends and is shown again in
                // onAnimationEnd.
                rocketLayout.invisible()
                // Clears the button shadow while the hub is open; setShadowColor has no effect
                // below API 28.
                setShadowColor(container.primaryBottomBarButton, R.color.transparent)
                val spaceShipIcon = container.primaryBottomBarIcon
                // Icon tint and the launch animation run only on API 21 and up; older devices go
                // straight to the reveal.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    spaceShipIcon.imageTintList = context.getCompatColorList(R.color.networkPrimaryColor)
                    RocketActionAnimator.launchSpaceShip(spaceShipIcon)
                }

                // A new overlay is created on each call and attached to frameContainer before the
                // animator set is built from it and that container.
                val primaryActionsFrameLayout = getPrimaryActionView(context)
                container.frameContainer.addView(primaryActionsFrameLayout)
                // The flag is true here and false in removePrimaryActionView; that is the only
                // difference between the two reveal calls.
                val animator = RocketActionAnimator.getCircularRevealAnimatorSet(primaryActionsFrameLayout, container.frameContainer, true)
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Removes the overlay once the reveal finishes, so findViewById in the
                        // next open call no longer finds it.
                        container.frameContainer.removeView(primaryActionsFrameLayout)
                        rocketLayout.visible()
                        // Set only after the reveal completes; a second open during the
                        // animation is rejected while the overlay is still present.
                        primaryActionViewOpened = true
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}

                })
                animator.start()
            }
        } ?: run {
            Timber.w(
                    IllegalAccessException(
                            "Nothing happened ? It seems like you forgot to call RocketViewImpl#initWithButton on Activity#onCreate() "
                    )
            )
        }
    }

    override fun removePrimaryActionView(context: Context, rocketLayout: CoordinatorLayout) {
        // Closing works only after an open has completed; in any other state, including a null
        // flag, it only logs a warning.
        _containerRocket?.let { container ->
            if (primaryActionViewOpened == true) {
                setShadowColor(container.primaryBottomBarButton, R.color.networkTertiaryColor)
                val spaceShipIcon = container.primaryBottomBarIcon
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Returns the icon to its bottom-bar tint and position, mirroring the open
                    // branch on API 21 and up.
                    spaceShipIcon.imageTintList = context.getCompatColorList(R.color.primaryBottomBarIconTint)
                    RocketActionAnimator.resetSpaceShipPosition(spaceShipIcon)
                }
                // Closing also adds a fresh overlay with the same id, so an open call made during
                // this animation is refused.
                val primaryActionsFrameLayout = getPrimaryActionView(context)
                container.frameContainer.addView(primaryActionsFrameLayout)
                val animator = RocketActionAnimator.getCircularRevealAnimatorSet(primaryActionsFrameLayout, container.frameContainer, false)
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        container.frameContainer.removeView(primaryActionsFrameLayout)
                        // Cleared only when the reveal ends; until then, the flag still reads
                        // true.
                        primaryActionViewOpened = false
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}

                })
                animator.start()
            } else {
                Timber.w(IllegalAccessException("You cannot close the hub since it's not opened"))
            }

        } ?: run {
            Timber.w(
                    IllegalAccessException(
                            "Nothing happened ? It seems like you forgot to call RocketViewImpl#initWithButton on Activity#onCreate() "
                    )
            )
        }
    }

    /**
     * Builds the reveal overlay: full size, white, raised by the dimension's elevation and given
     * the fixed id that addPrimaryActionView searches for.
     */
    private fun getPrimaryActionView(context: Context): CircularRevealFrameLayout {
        val primaryActionsFrameLayout = CircularRevealFrameLayout(context)
        primaryActionsFrameLayout.id = R.id.circularRevealPrimaryActionsFrameLayout
        primaryActionsFrameLayout.layoutParams = CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT
        )
        // Being focusable and clickable, the overlay takes touches instead of the views beneath it
        // while attached.
        primaryActionsFrameLayout.isFocusable = true
        primaryActionsFrameLayout.isClickable = true
        primaryActionsFrameLayout.setBackgroundColor(context.getCompatColor(R.color.white))
        ViewCompat.setElevation(primaryActionsFrameLayout, context.dp2pxFromRes(R.dimen.primary_action_view_elevation).toFloat())
        return primaryActionsFrameLayout
    }

    override fun startAnimation(scope: LifecycleCoroutineScope, views: List<View>) {
        // A call while a loop is running is ignored, except during the final round, when the flag
        // is already false.
        if (isAnimating) return
        isAnimating = true
        // launchWhenResumed suspends the body while the lifecycle is below resumed; the job is
        // kept for endAnimation.
        job = scope.launchWhenResumed {
            // Waits 1.5 s before the first pulse.
            delay(1500)
            for (i in 0 until MAX_REPEAT) {
                isAnimating = i < (MAX_REPEAT - 1)
                val timeToAnimate = RocketActionAnimator.pulseAnimate(views)
                // Spaces rounds by the duration pulseAnimate returns plus 200 ms: for example, a
                // 300 ms pulse means a 500 ms wait.
                delay(200 + timeToAnimate)
            }
        }
    }

    private fun endAnimation() {
        // A null job is skipped; the flag is cleared either way, so startAnimation can launch
        // again.
        job?.cancel()
        isAnimating = false
    }

    private fun setShadowColor(view: View, @ColorRes colorRes: Int) {
        // Shadow colors exist only from API 28; on older versions, this call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.outlineAmbientShadowColor = view.context.getCompatColor(colorRes)
            view.outlineSpotShadowColor = view.context.getCompatColor(colorRes)
        }
    }
}
