/*
 * Formats a number of seconds as compact text in minutes, hours or days, optionally snapping to a
 * 15-minute step first. formatForVoice swaps the unit tokens for localized words.
 */
package com.`is`.android.nornetor

import android.content.Context
import kotlin.math.ceil
import kotlin.math.floor

object Durations {
    private const val ONE_MINUTE = 60.0
    private const val ONE_HOUR = 60.0 * 60.0
    private const val ONE_DAY = ONE_HOUR * 24.0
    fun formatForVoice(context: Context, seconds: Long): String {
        return format(seconds)
            .replace("min", context.getString(R.string.common_minute))
            .replace("h", context.getString(R.string.common_hour))
            .replace("j", context.getString(R.string.common_day))
    }

    fun format(seconds: Long): String {
        return format(seconds, false)
    }

    fun format(seconds: Long, roundToNearest: Boolean): String {
        var seconds = seconds
        // Leftover seconds are dropped to whole minutes before the minutes go to the 15-step
        // rounding.
        if (roundToNearest) {
            val min = floor(seconds / ONE_MINUTE).toInt()
            val roundedMin = Numbers.roundToNearest(min.toLong(), 15).toInt()
            seconds = roundedMin * ONE_MINUTE.toLong()
        }
        if (seconds < ONE_HOUR) {
            val value = floor(seconds / ONE_MINUTE).toInt()
            return value.toString() + "min"
        }
        if (seconds < ONE_DAY) {
            val hour = floor(seconds / ONE_HOUR).toInt()
            val min = floor(seconds % ONE_HOUR / ONE_MINUTE).toInt()
            // 5400 s gives "1h 30min". Exactly 3600 s gives "1h " with a trailing space.
            return hour.toString() + "h " + (if (min != 0) min.toString() + "min" else "")
        }
        // Counts whole days only: 90000 s is about 1.04 days and prints "1 j".
        val value = (seconds / ONE_DAY).toInt()
        return "$value j"
    }

    fun formatHours(seconds: Long, roundToNearest: Boolean): String {
        var seconds = seconds
        if (roundToNearest) {
            // Unlike format, partial minutes round up here.
            val min = ceil(seconds / ONE_MINUTE).toInt()
            val roundedMin = Numbers.roundToNearest(min.toLong(), 15).toInt()
            seconds = roundedMin * ONE_MINUTE.toLong()
        }
        if (seconds < ONE_HOUR) {
            return "~ 1h"
        }
        if (seconds < ONE_DAY) {
            val hour = floor(seconds / ONE_HOUR).toInt()
            val min = floor(seconds % ONE_HOUR / ONE_MINUTE).toInt()
            // Approximates by the minute part: 9000 s (2 h 30) gives "2 - 3h", and 2 h 45 gives
            // "~3h". Only minutes 0, 15 and 30 get their own text.
            return when(min) {
                0 -> "$hour h"
                15 -> "~ $hour h"
                30 -> "$hour - ${hour + 1}h"
                else -> "~${hour + 1}h"
            }
        }
        val value = (seconds / ONE_DAY).toInt()
        return "$value j"
    }
}
