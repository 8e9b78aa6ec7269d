/*
 * Builds a map marker by drawing a POI icon onto a transparent bitmap of the icon's size, then
 * painting the incoming image as a circle near the icon's top. The disk cache key is built only
 * from the icon's hash.
 */
package com.`is`.android.components.view.glidetransformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.charset.Charset
import java.security.MessageDigest

class POITransformation(private val poiIcon: Bitmap) : BitmapTransformation() {

    /**
     * Used as the whole disk cache key, so results are cached per icon hashCode and not per source
     * image.
     */
    val id: String
        get() = "poi" + poiIcon.hashCode()


    override fun transform(pool: BitmapPool, bmp: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val dimension = bmp.width

        // The output takes the icon's size rather than outWidth or outHeight, so the marker keeps
        // the icon's dimensions.
        val bitmap = Bitmap.createBitmap(poiIcon.width, poiIcon.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)

        val paint = Paint()
        paint.isAntiAlias = true

        canvas.drawBitmap(poiIcon, 0f, 0f, paint) // draw the poi on the canvas

        val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val destinationRect = RectF()
        canvas.save()
        val imageShader = BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val imageMatrix = Matrix()
        imagePaint.shader = imageShader
        imageShader.setLocalMatrix(imageMatrix)
        // Builds a square whose side is bmp.width, centered horizontally and starting a twentieth
        // of the icon height down; for example, a 100x120 icon and a 60-wide image give left 20,
        // top 6, right 80, bottom 66.
        destinationRect.set((poiIcon.width / 2).toFloat() - bmp.width / 2f, poiIcon.height / 20f, (poiIcon.width / 2).toFloat() - bmp.width / 2f + dimension.toFloat(), poiIcon.height / 20f + dimension.toFloat())
        // Moves the shader so the image's top-left corner meets the square's top-left corner
        // instead of the canvas origin.
        imageMatrix.setTranslate(destinationRect.left, destinationRect.top)
        imageShader.setLocalMatrix(imageMatrix)
        // The corner radii equal the side, which is more than half of it, so the rounded square is
        // drawn as a circle filled with the image.
        canvas.drawRoundRect(destinationRect, dimension.toFloat(), dimension.toFloat(), imagePaint)

        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val charset = Charset.forName("UTF-8")
        messageDigest.update(id.toByteArray(charset))
    }
}
