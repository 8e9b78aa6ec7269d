package com.calberio.core.data.type

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.`is`.android.sharedextensions.parseColor

/**
 * A colour given as a colour resource or as a colour string from the server ("#RRGGBB" or
 * "RRGGBB"), resolved when shown. An unreadable string gives black.
 */
data class ColorResource private constructor(val resId: Int, val color: String?) {

    constructor(resId: Int) : this(resId, null)

    constructor(color: String?) : this(0, color)

    fun getColor(context: Context): Int =
        if (resId != 0) ContextCompat.getColor(context, resId) else color.parseColor(Color.BLACK)

    fun getColorStateList(context: Context): ColorStateList =
        if (resId != 0) ContextCompat.getColorStateList(context, resId) ?: ColorStateList.valueOf(getColor(context))
        else ColorStateList.valueOf(getColor(context))
}
