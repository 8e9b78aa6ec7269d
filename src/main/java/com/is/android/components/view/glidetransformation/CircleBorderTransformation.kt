package com.`is`.android.components.view.glidetransformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Crops images into a circle drawn with a colored border.
 */
class CircleBorderTransformation : BitmapTransformation {

    private var color: Int
    private var circleSize = 4

    /**
     * @param color color of the circle and its border
     * @param circleSize border size, kept but not used when drawing
     */
    constructor(color: Int, circleSize: Int) : this(color) {
        this.circleSize = circleSize
    }

    constructor(color: Int) {
        this.color = color
    }


    override fun transform(pool: BitmapPool, bmp: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        var bmp = bmp
        // The output is a square whose side is the source width, so the source height only matters
        // through the rescale below.
        val size = bmp.width

        if (bmp.width != size || bmp.height != size) {
            val scale = Math.min(bmp.width, bmp.height)
                    .toFloat() / size
            bmp = Bitmap.createScaledBitmap(bmp, (bmp.width / scale).toInt(), (bmp.height / scale).toInt(), false)
        }

        // ARGB_8888 keeps an alpha channel, so the pixels outside the circle stay transparent.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        val paintForNewBitmap = Paint()
        val paintforStroke = Paint()

        val rect = Rect(0, 0, size, size)

        paintForNewBitmap.isAntiAlias = true
        paintforStroke.isAntiAlias = true
        paintForNewBitmap.isFilterBitmap = true
        paintforStroke.isFilterBitmap = true
        paintForNewBitmap.isDither = true
        paintforStroke.isDither = true
        // Transparent for corners
        canvas.drawARGB(0, 0, 0, 0)
        // The fill color only shapes the mask: SRC_IN below swaps it for the source pixels, so the
        // color shows only in the border.
        paintForNewBitmap.color = this.color
        paintforStroke.color = this.color
        // The border is drawn last so it sits over the image. Its radius is cut by half the 4px
        // stroke so the stroke stays inside the bitmap. For example, size 100 gives radius 50 - 2
        // + 0.1 = 48.1.
        paintforStroke.style = Paint.Style.STROKE
        // with  stroke width 4
        paintforStroke.strokeWidth = 4f

        // Draw Circle
        canvas.drawCircle(size / 2 + 0.7f, size / 2 + 0.7f, size / 2 + 0.1f, paintForNewBitmap)

        // Keep only the bitmap pixels inside the circle
        paintForNewBitmap.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        //Add bitmap to circle
        canvas.drawBitmap(bmp, rect, rect, paintForNewBitmap)

        //Draw Stroke
        canvas.drawCircle(size / 2 + 0.7f, size / 2 + 0.7f,
                size / 2 - paintforStroke.strokeWidth / 2 + 0.1f, paintforStroke)


        return bitmap
    }


    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val charset = Charset.forName("UTF-8")
        // The key is the simple class name followed by the color; circleSize is left out as
        // drawing does not use it.
        messageDigest.update((id + color).toByteArray(charset))
    }

    val id: String
        get() = javaClass.simpleName
}
