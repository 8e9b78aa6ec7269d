package com.`is`.android.tools

import java.util.Locale

object FormatTools {

    /** A duration in seconds as minutes ("12"), or hours and minutes past an hour ("1h05"). */
    @JvmStatic
    fun formatMinutes(seconds: Long, hourSuffix: String): String = formatNextDepartureFormat((seconds / 60).toInt(), hourSuffix)

    /** A wait in minutes as it is ("12"), or hours and minutes past an hour ("1h05"). */
    @JvmStatic
    fun formatNextDepartureFormat(minutes: Int, hourSuffix: String): String =
        if (minutes >= 60) String.format(Locale.getDefault(), "%d%s%02d", minutes / 60, hourSuffix, minutes % 60)
        else minutes.toString()

    /** A distance in metres: "350 m", or "1.2 km" from a kilometre on; [withSpace] puts a space before the unit. */
    @JvmStatic
    fun formatDistance(distance: Number, withSpace: Boolean): String {
        val metres = distance.toDouble()
        val space = if (withSpace) " " else ""
        return if (metres < 1000) String.format(Locale.getDefault(), "%d%sm", metres.toInt(), space)
        else String.format(Locale.getDefault(), "%.1f%skm", metres / 1000, space)
    }
}
