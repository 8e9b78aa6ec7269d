package com.`is`.android.nornetor

import kotlin.math.roundToLong

object Numbers {

    /** [value] rounded to the nearest multiple of [nearest]: (1234, 100) gives 1200, (1250, 100) gives 1300. */
    fun roundToNearest(value: Long, nearest: Long): Long =
        if (nearest <= 0) value else (value.toDouble() / nearest).roundToLong() * nearest
}
