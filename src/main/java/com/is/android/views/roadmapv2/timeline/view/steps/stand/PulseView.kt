/*
 * Draws a circular badge showing a stand count, tinted by a status color, with an optional looping
 * pulse behind it. Every constructor inflates the same internal layout and caches the count text
 * and its background view. populateView must run after that: it fills the count, applies the color
 * and, only for real-time availability, starts the pulse, which then restarts itself from its own
 * end action.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.stand

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.calberio.log.Timber
import com.`is`.android.R

class PulseView : FrameLayout {

    private lateinit var standCountsBG: View
    private lateinit var standCounts: TextView

    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initLayout()
    }

    private fun initLayout() {
        inflate(context, R.layout.roadmap_v2_pulse_view_internal, this)
        standCountsBG = findViewById(R.id.view_stand_count_bg)
        standCounts = findViewById(R.id.text_stand_count)
        setBackgroundResource(R.drawable.circle)
        // Children are not clipped, so the pulse background can draw past this view's bounds when
        // it is scaled to twice its size.
        clipToPadding = false
        clipChildren = false
    }

    fun populateView(timelineStandInterface: TimelineStandInterface?) {
        if (timelineStandInterface == null) {
            Timber.w(Exception("timelineStandInterface is null"))
            return
        }
        val count = timelineStandInterface.count
        val statusColor = timelineStandInterface.statusColor

        standCounts.text = count.toString()

        // A color of -1 keeps the layout's own tint. Both backgrounds are mutated before tinting
        // so that drawable state shared with other views is not changed. Each background must be a
        // GradientDrawable or the cast fails.
        if (statusColor != -1) {
            (standCounts.background.mutate() as GradientDrawable).setColor(statusColor)
            (standCountsBG.background.mutate() as GradientDrawable).setColor(statusColor)
        }

        if (timelineStandInterface.isAvailabilityRealTime) {
            animatePulse()
        }
    }

    /**
     * Each round resets the background to full size at 0.6 alpha, then grows it to 2x while fading
     * it to 0 over 2000 ms, and calls itself again when it ends.
     */
    private fun animatePulse() {
        standCountsBG.clearAnimation()
        standCountsBG.scaleX = 1f
        standCountsBG.scaleY = 1f
        standCountsBG.alpha = 0.6f
        ViewCompat.animate(standCountsBG)
            .alpha(0f)
            .scaleX(2f)
            .scaleY(2f)
            .setDuration(2000)
            .setInterpolator(FastOutSlowInInterpolator())
            .withLayer()
            .withEndAction { animatePulse() } // animation loop
    }


}
