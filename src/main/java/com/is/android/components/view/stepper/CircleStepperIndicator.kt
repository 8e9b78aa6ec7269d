/*
 * Draws one circle per step across the width at mid-height, filled for the current step and
 * outlined for the others. Each setter stores its value and calls invalidate to redraw.
 */
package com.`is`.android.components.view.stepper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.`is`.android.R

/**
 * A dot per step, the current step's filled.
 */
class CircleStepperIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var count = 0
    private var current = 0
    private val radius = resources.displayMetrics.density * 4
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorPrimary)
        strokeWidth = radius / 2
    }

    fun setStepCount(count: Int) {
        this.count = count
        invalidate()
    }

    fun setCurrentStep(step: Int) {
        current = step
        // The step is zero-based but is read out one-based against the count known at this moment.
        // For example, step 1 of 3 reads 2/3, so the count must be set first.
        contentDescription = "${step + 1}/$count"
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (count == 0) return
        // The width is split into equal slots with a dot at each centre: a width of 300 with 3
        // steps gives centres at 50, 150 and 250.
        val gap = width.toFloat() / count
        for (i in 0 until count) {
            paint.style = if (i == current) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(gap * i + gap / 2, height / 2f, radius, paint)
        }
    }
}
