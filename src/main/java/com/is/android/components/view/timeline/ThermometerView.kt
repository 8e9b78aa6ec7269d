package com.`is`.android.components.view.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The line of a timetable row: a vertical bar in the line's colour through a stop dot. The position
 * tells which part of the bar shows: 0 the first stop (from the dot down), 3 the last one (down to
 * the dot), any other a stop in between (the whole bar).
 */
class ThermometerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var mode: String? = null
    var color: Int = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }
    private var position = POSITION_MIDDLE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun reset() {
        position = POSITION_MIDDLE
        color = Color.GRAY
    }

    fun updatePosition(position: Int) {
        this.position = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 4f
        paint.color = color
        paint.strokeWidth = radius
        val top = if (position == POSITION_FIRST) cy else 0f
        val bottom = if (position == POSITION_LAST) cy else height.toFloat()
        canvas.drawLine(cx, top, cx, bottom, paint)
        canvas.drawCircle(cx, cy, radius, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(cx, cy, radius / 2, paint)
    }

    companion object {
        const val POSITION_FIRST = 0
        const val POSITION_MIDDLE = 2
        const val POSITION_LAST = 3
    }
}
