/*
 * Builds a localized duration text from a count of seconds, using day, hour and minute suffixes
 * from string resources, and formats a Date as 24-hour hours and minutes.
 */
package com.calberio.core.util.date

import android.content.res.Resources
import com.calberio.core.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CoreFormatTools {
    @JvmStatic
    fun formatDurationToDisplay(timeInSec: Long, resources: Resources): CharSequence {
        val htxt = resources.getString(R.string.suffix_unit_hour)
        val mtxt = resources.getString(R.string.suffix_unit_minutes)
        val itn = resources.getString(R.string.lower_time_duration)

        // Splits the seconds into units; for example, 3900 gives hour 1, minutes 5 and sec 0.
        val day = timeInSec / 60 / 60 / 24 % 60
        val hour = timeInSec / 60 / 60 % 24
        val minutes = timeInSec / 60 % 60
        val sec = timeInSec % 60

        val b = StringBuilder()
        if (day > 0) {
            b.append(day)
            b.append(resources.getString(R.string.suffix_unit_day)).append(" ")
        }

        if (hour > 0) {
            b.append(hour)
            b.append(htxt)
            if (minutes > 0 && day > 0) b.append(" ")
        }

        if (minutes > 0) {
            if (day > 0 || hour > 0) {
                if (minutes < 10) b.append("0")
            }
            b.append(minutes)
            // With hours but no days, the minutes get no suffix, so 3900 seconds gives the hour
            // text followed by "05".
            if (day == 0L && hour != 0L) {
            } else {
                b.append(mtxt)
            }
        }


        // Below one minute with no hours, for example 45 seconds, this writes the
        // lower_time_duration text and the minute suffix; zero seconds gives an empty string.
        if (hour <= 0 && minutes <= 0 && sec > 0) {
            b.append(itn + " " + mtxt)
        }

        return b.toString().trim()
    }

    fun getHours(date: Date): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
    }
}
