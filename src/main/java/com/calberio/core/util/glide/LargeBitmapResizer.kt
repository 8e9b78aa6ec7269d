package com.calberio.core.util.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.calberio.log.Timber
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.sqrt

/**
 * This transformer can be used as a [com.bumptech.glide.request.RequestOptions] transform if you suspect
 * that a bitmap may be too large in memory.
 * @param maxSizeInBytes maximum number of bytes for the bitmap in memory.
 *
 * @see [com.calberio.core.util.glide.withMaxSize]
 */
class LargeBitmapResizer(private val maxSizeInBytes: Long) : BitmapTransformation() {

    companion object {
        private const val ID = "BigBitmapTransformation"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // This bitmap is not too big. Return the input.
        // rowBytes = bytecount for a single row
        val bmpBytes = toTransform.rowBytes * toTransform.height
        // Small bitmaps pass through untouched, keeping the original instance.
        if (bmpBytes < maxSizeInBytes) {
            return toTransform
        }

        // Assumes 4 bytes per pixel for the requested output size.
        val destSize = outWidth * outHeight * 4
        // If the target would also exceed the limit, scaling starts from the source size instead.
        val destWidth = if (destSize > maxSizeInBytes) toTransform.width else outWidth
        val destHeight = if (destSize > maxSizeInBytes) toTransform.height else outHeight

        // The bitmap is too large.
        val baseBytes = if (destSize > maxSizeInBytes) bmpBytes else destSize
        var scale = 1 - max(0.0, 1 - maxSizeInBytes / baseBytes.toDouble())
        // The operation should be the same for x and y. We take its square root, so that scaling each dimension by
        // the same amount will yield the original scale in total.
        scale = sqrt(scale)

        val desiredWidth = (destWidth * scale).toInt()
        val desiredHeight = (destHeight * scale).toInt()
        val resizedBitmap = Bitmap.createScaledBitmap(toTransform, desiredWidth, desiredHeight, true)

        Timber.d("Resizing large bitmap into a more manageable size.")
        Timber.d("Maximum size is $maxSizeInBytes bytes, image is $bmpBytes bytes")
        Timber.d("From ${toTransform.width}x${toTransform.height} to ${desiredWidth}x${desiredHeight}")
        val newBytes = (resizedBitmap.rowBytes * resizedBitmap.height)
        Timber.d("$bmpBytes bytes -> $newBytes bytes (${100.0 * scale}% of original")

        return resizedBitmap
    }

    /**
     * Instances count as equal only when they share the same maxSizeInBytes, so caches keep
     * results for different limits apart.
     */
    override fun equals(other: Any?) = other is LargeBitmapResizer && other.maxSizeInBytes == maxSizeInBytes

    /**
     * The cache key holds the ID and the limit, so different limits use separate disk cache entries.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(maxSizeInBytes.toString().toByteArray(Key.CHARSET))
    }

    override fun hashCode() = 31 * 86416152 + maxSizeInBytes.hashCode()
}
