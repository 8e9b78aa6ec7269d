/*
 * Formats and parses java.util.Date values with SimpleDateFormat in the device's default locale
 * and time zone, and returns "?" for a null date.
 */
package com.`is`.android.nornetor

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    fun toHoursAndMinutes(date: Date?): String {
        // "HH" is the 0-23 hour, so midnight prints as 00:00.
        return if (date == null) "?" else simpleFormat(date, "HH':'mm")
    }

    fun simpleFormat(date: Date, format: String): String {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(date)
    }

    fun formatForVoice(context: Context, date: Date?): String {
        // The hour word is wrapped in single quotes so the pattern treats it as literal text
        // between the hour and minute fields.
        return if (date == null) "?" else simpleFormat(date, "HH '" + context.getString(R.string.common_hour) + "' mm")
    }

    fun plusSeconds(date: Date, seconds: Int): Date {
        val result = Date(date.time)
        result.time = date.time + (seconds * 1000)
        return result
    }

    /**
     * The input must match "yyyy-MM-dd HH:mm:ss" and is read in the default time zone.
     * SimpleDateFormat.parse throws ParseException on text it cannot read.
     */
    fun toDate(dateTimeStr: String): Date {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return simpleDateFormat.parse(dateTimeStr)
    }
}
