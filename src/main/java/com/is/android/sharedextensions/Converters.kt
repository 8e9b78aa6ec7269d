/*
 * Renders drawables, including vector resources, into ARGB_8888 bitmaps and converts ints to
 * pixels with the system display density. toBitmap sizes the bitmap from explicit or intrinsic
 * dimensions, draws into it, and scales through createScaledBitmap only when both sizes are given.
 */
package com.`is`.android.sharedextensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

@JvmOverloads
fun Context.bitmapFromVectorDrawable(resId: Int, height: Int? = null, width: Int? = null): Bitmap? {
    // Returns null when the resource cannot be loaded.
    var vectorDrawable = ContextCompat.getDrawable(this, resId) ?: return null

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        vectorDrawable = DrawableCompat.wrap(vectorDrawable).mutate()
    }

    return vectorDrawable.toBitmap(height, width)
}

@JvmOverloads
fun Drawable.toBitmap(height: Int? = null, width: Int? = null): Bitmap {
    val bitmap = if (this !is BitmapDrawable) {
        // A non-positive intrinsic size, such as -1 for drawables without one, falls back to 1 so
        // createBitmap gets a valid size.
        val recomputedWidth = width ?: (this.intrinsicWidth.takeIf { it > 0 } ?: 1)
        val recomputedHeight = height ?: (this.intrinsicHeight.takeIf { it > 0 } ?: 1)

        Bitmap.createBitmap(recomputedWidth, recomputedHeight, Bitmap.Config.ARGB_8888)
    } else {
        this.bitmap
    }.let {
        // A Canvas needs a mutable bitmap, so an immutable one is copied first.
        if (!it.isMutable) {
            it.copy(Bitmap.Config.ARGB_8888, true)
        } else {
            it
        }
    }.also {
        val canvas = Canvas(it)
        // This overwrites the drawable's bounds to cover the whole bitmap.
        this.setBounds(0, 0, canvas.width, canvas.height)
        this.draw(canvas)
    }

    return if (width != null && height != null) createScaledBitmap(bitmap, newWidth = width, newHeight = height) else bitmap
}

fun Int.toPx(): Int {
    // The fraction is truncated, e.g. 15 at density 1.5 gives 22.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun createScaledBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
    val scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
    val ratioX = newWidth / bitmap.width.toFloat()
    val ratioY = newHeight / bitmap.height.toFloat()
    val middleX = newWidth / 2f
    val middleY = newHeight / 2f

    val matrix = Matrix()
    matrix.setScale(ratioX, ratioY, middleX, middleY)

    val canvas = Canvas(scaledBitmap)
    canvas.setMatrix(matrix)
    // Drawn centred, then scaled about the centre: a 100-wide bitmap into 50 spans -25..75, which
    // becomes 0..50.
    canvas.drawBitmap(bitmap, middleX - bitmap.width / 2, middleY - bitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))

    return scaledBitmap
}

@JvmName("scaleBitmap")
fun Bitmap.createScaledBitmap(width: Int, height: Int): Bitmap = createScaledBitmap(this, width, height)
