/*
 * Dims everything over its children except a centred circle: each draw rebuilds the circle from
 * the current size and fills the area outside it.
 */
package com.`is`.android.views.user.profile.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.min

/**
 * The overlay over the camera preview: it dims everything but the centred circle that the user's photo keeps.
 */
class UserPhotoCircleFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = DIM_COLOR }
    private val outsideCircle = Path().apply { fillType = Path.FillType.INVERSE_WINDING }

    init {
        // ViewGroups skip onDraw by default, so without this the dimming would never be drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        outsideCircle.rewind()
        // The radius is half the shorter side, so a 1080 by 1920 view gets a 540 circle touching
        // its left and right edges.
        outsideCircle.addCircle(width / 2f, height / 2f, min(width, height) / 2f, Path.Direction.CW)
        canvas.drawPath(outsideCircle, dimPaint)
    }

    private companion object {
        const val DIM_COLOR = 0x99000000.toInt()
    }
}
