/*
 * setElevation stores the profile and invalidates, and onDraw then rebuilds a closed path from it.
 * Distances are scaled across the width and altitudes up the height, with the lowest altitude on
 * the bottom edge.
 */
package com.`is`.android.components.layouts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.`is`.android.R
import com.`is`.android.domain.trip.results.pathinfo.PathBikeElevation

/**
 * The elevation profile of a bike journey: the altitudes along the distance, filled down to the
 * lowest point.
 */
class ElevationBikeChartLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.networkPrimaryColor)
        style = Paint.Style.FILL
    }
    private var elevation: PathBikeElevation? = null

    init {
        // A LinearLayout skips onDraw by default, so without this the chart would never be
        // painted.
        setWillNotDraw(false)
    }

    fun setElevation(elevation: PathBikeElevation?) {
        this.elevation = elevation
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val altitudes = elevation?.altitudes.orEmpty()
        val distances = elevation?.distances.orEmpty()
        // Extra entries in the longer list are ignored, and fewer than two points draw nothing.
        val count = minOf(altitudes.size, distances.size)
        if (count < 2 || width == 0 || height == 0) return
        // Distances are taken as rising, so the last one is the full length, and a total of zero
        // or less draws nothing.
        val maxDistance = distances[count - 1].takeIf { it > 0 } ?: return
        val minAltitude = altitudes.take(count).minOrNull() ?: return
        // A flat profile gets a range of 1 to avoid dividing by zero, which puts every point on
        // the bottom edge.
        val range = ((altitudes.take(count).maxOrNull() ?: minAltitude) - minAltitude).takeIf { it > 0 } ?: 1.0
        val path = Path().apply {
            moveTo(0f, height.toFloat())
            for (i in 0 until count) {
                val x = (distances[i] / maxDistance * width).toFloat()
                // With width 200, height 100, distances up to 1000 and altitudes 50 to 150, the
                // point at 500 and altitude 100 lands at x 100, y 100 - 50/100*100 = 50.
                val y = (height - (altitudes[i] - minAltitude) / range * height).toFloat()
                lineTo(x, y)
            }
            // Dropping to the bottom right and closing back to the bottom-left start fills the
            // area under the line.
            lineTo(width.toFloat(), height.toFloat())
            close()
        }
        canvas.drawPath(path, paint)
    }
}
