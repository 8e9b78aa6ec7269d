/*
 * Draws a bar whose sections' widths follow their distances. initData stores the list and asks for
 * a redraw, and onDraw lays the sections out from left to right each time it runs.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.extendedinfo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.`is`.android.domain.trip.results.pathinfo.cyclability.SectionInfo
import com.`is`.android.sharedextensions.parseColor

/**
 * A horizontal bar split into the sections of a route, each as wide as its share of the
 * distance and drawn in the section's colour.
 */
class ExtendedInfoThermometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var sections: List<SectionInfo> = emptyList()

    fun initData(sections: List<SectionInfo>) {
        this.sections = sections
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = sections.sumOf { it.distance }
        // A total of zero or less, from no sections or only empty ones, draws nothing and avoids a
        // division by zero.
        if (total <= 0) return
        var left = 0f
        sections.forEach { section ->
            val right = left + width * section.distance.toFloat() / total
            // Grey is passed to parseColor as the fallback colour.
            paint.color = section.color.parseColor(Color.GRAY)
            canvas.drawRect(left, 0f, right, height.toFloat(), paint)
            left = right
        }
    }
}
