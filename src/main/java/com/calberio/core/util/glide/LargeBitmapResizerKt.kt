/*
 * Adds a Glide request option that applies LargeBitmapResizer to Bitmap resources, which
 * downscales bitmaps whose byte count reaches the given limit.
 */
@file:JvmName("LargeBitmapResizerKt")

package com.calberio.core.util.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

fun RequestBuilder<Drawable>.withMaxSize(maxSizeInBytes: Long): RequestBuilder<Drawable> =
    this.transform(Bitmap::class.java, LargeBitmapResizer(maxSizeInBytes))
