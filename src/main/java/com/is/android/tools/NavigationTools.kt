package com.`is`.android.tools

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Opening and closing of a view, by animating its height.
 */
object NavigationTools {

    private const val DURATION = 200L

    @JvmStatic
    fun expand(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val target = view.measuredHeight
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        animate(view) { time ->
            view.layoutParams.height = if (time == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (target * time).toInt()
        }
    }

    @JvmStatic
    fun collapse(view: View) {
        val initial = view.measuredHeight
        animate(view) { time ->
            if (time == 1f) {
                view.visibility = View.GONE
            } else {
                view.layoutParams.height = initial - (initial * time).toInt()
            }
        }
    }

    private fun animate(view: View, step: (Float) -> Unit) {
        view.startAnimation(object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                step(interpolatedTime)
                view.requestLayout()
            }

            override fun willChangeBounds() = true
        }.apply { duration = DURATION })
    }
}
