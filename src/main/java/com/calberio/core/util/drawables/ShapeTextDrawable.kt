/*
 * Draws a text centred on a filled, possibly rounded rectangle, with paints and width fixed when
 * it is built. The builder object is kept rather than copied. The corner radius and the height are
 * read from it at each draw or size query, so later builder calls change those in a drawable
 * already built.
 */
package com.calberio.core.util.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * A text (a line name, a count) centred on a coloured shape: a rectangle, rounded when a corner
 * radius is given. With autoSetWidth the shape widens to fit the text and its padding.
 */
class ShapeTextDrawable private constructor(private val builder: Builder, private val text: String) : Drawable() {

    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = builder.bgColor }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        textSize = builder.textSize.toFloat()
        textAlign = Paint.Align.CENTER
        typeface = if (builder.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /**
     * An example: text measuring 30 px with widthPadding 8 gives 46, which wins over the default
     * width of -1, while a set width of 60 wins over 46.
     */
    private val width: Int = if (builder.autoSetWidth) {
        maxOf(builder.width, (textPaint.measureText(text) + 2 * builder.widthPadding).toInt())
    } else builder.width

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        val radius = builder.roundRect.toFloat()
        canvas.drawRoundRect(rect, radius, radius, shapePaint)
        // Ascent is negative and descent positive, so this moves the baseline by half the glyph
        // box. With ascent -20 and descent 5, y is centerY + 7.5.
        val y = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, rect.centerX(), y, textPaint)
    }

    override fun getIntrinsicWidth(): Int = width

    /**
     * The default -1 reports no intrinsic height, so the caller must set the bounds.
     */
    override fun getIntrinsicHeight(): Int = builder.height

    override fun setAlpha(alpha: Int) {
        shapePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shapePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    /**
     * Anti-aliased edges and alpha leave partly transparent pixels.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder internal constructor() {
        internal var bgColor = 0xFF9E9E9E.toInt()
        internal var textColor = 0xFFFFFFFF.toInt()
        internal var textSize = 24
        internal var roundRect = 0
        internal var bold = false
        /**
         * -1 means no intrinsic width unless it is set or autoSetWidth measures one.
         */
        internal var width = -1
        internal var height = -1
        internal var autoSetWidth = false
        internal var widthPadding = 0

        fun bgColor(color: Int) = apply { bgColor = color }
        fun textColor(color: Int) = apply { textColor = color }
        fun textSize(size: Int) = apply { textSize = size }
        fun roundRect(radius: Int) = apply { roundRect = radius }
        fun bold() = apply { bold = true }
        fun width(width: Int) = apply { this.width = width }
        fun height(height: Int) = apply { this.height = height }
        fun autoSetWidth(auto: Boolean) = apply { autoSetWidth = auto }
        fun widthPadding(padding: Int) = apply { widthPadding = padding }

        fun build(text: String): ShapeTextDrawable = ShapeTextDrawable(this, text)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
