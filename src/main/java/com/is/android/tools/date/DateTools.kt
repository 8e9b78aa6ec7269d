package com.`is`.android.tools.date

import android.content.Context
import androidx.annotation.StringRes
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Reading, writing and comparing the dates of the app. Dates come from the server as strings, in
 * ISO 8601 or in the pattern of their object ([DateFormatInterface]); they are shown in the
 * user's locale.
 */
object DateTools {

    private const val HOURS = "HH:mm"
    private const val HOURS_WITH_H = "HH'h'mm"
    private const val ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssZ"
    private val ISO_8601_READ = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss"
    )

    /** "08:30", or "" without a date. */
    @JvmStatic
    fun getHours(date: Date?): String = getDateAsString(date, HOURS)

    /** "08h30", or "" without a date. */
    @JvmStatic
    fun getHoursWithHSymbol(date: Date?): String = getDateAsString(date, HOURS_WITH_H)

    @JvmStatic
    fun addMin(date: Date, minutes: Int): Date = Date(date.time + TimeUnit.MINUTES.toMillis(minutes.toLong()))

    @JvmStatic
    fun getDate(date: String?, pattern: String): Date? = date?.parseDate(pattern)

    @JvmStatic
    fun getDate(date: String?, format: DateFormatInterface): Date? = getDate(date, format.dateFormat)

    @JvmStatic
    fun getDateAsString(date: Date?, pattern: String): String = date?.let { DateFormat(pattern).format(it) } ?: ""

    @JvmStatic
    fun getDateAsString(date: Date?, format: DateFormatInterface): String = getDateAsString(date, format.dateFormat)

    /** Reads ISO 8601, with or without milliseconds, with a zone as "Z", "+01:00" or "+0100". */
    @JvmStatic
    fun parseISO8601Date(date: String?): Date? =
        date?.let { text -> ISO_8601_READ.asSequence().mapNotNull { text.parseDate(it) }.firstOrNull() }

    @JvmStatic
    fun formatDateIso8601(date: Date?): String? = date?.let { DateFormat(ISO_8601).format(it) }

    /** The date of [format] as "Monday 3 March", followed by its hour when [withHours]. */
    @JvmStatic
    fun getReadableDateAsString(context: Context?, date: String?, format: DateFormatInterface, withHours: Boolean): String =
        getDateAsString(getDate(date, format), if (withHours) "EEEE d MMMM $HOURS" else "EEEE d MMMM")
            .replaceFirstChar { it.titlecase(Locale.getDefault()) }

    /** The date read in [inPattern] and written in [outPattern] ("" when it can't be read). */
    @JvmStatic
    fun getReadableDateAsString(date: String?, inPattern: String, outPattern: String, context: Context?): String =
        getDateAsString(getDate(date, inPattern), outPattern)

    @JvmStatic
    fun getReadableDateAsString(date: String?, inPattern: String, @StringRes outPattern: Int, context: Context): String =
        getReadableDateAsString(date, inPattern, context.getString(outPattern), context)

    @JvmStatic
    fun isToday(date: String?, format: DateFormatInterface): Boolean =
        getDate(date, format)?.let { startOfDay(it) == startOfDay(Date()) } ?: false

    /** Whether the date is on a day before today. */
    @JvmStatic
    fun beforeToday(date: String?, format: DateFormatInterface): Boolean =
        getDate(date, format)?.before(startOfDay(Date())) ?: false

    /** "March 2024" of the date. */
    @JvmStatic
    fun getMonthAndYear(date: String?, format: DateFormatInterface): String =
        getDateAsString(getDate(date, format), "MMMM yyyy")

    @JvmStatic
    fun getNowDateAsString(format: DateFormatInterface): String = getDateAsString(Date(), format)

    /** Now, at the precision of the format. */
    @JvmStatic
    fun getNowDate(format: DateFormatInterface): Date = getDate(getNowDateAsString(format), format) ?: Date()

    /** Seconds from the date to now, as text ("" when the date can't be read). */
    @JvmStatic
    fun secondsFromNow(date: String?, format: DateFormatInterface): String =
        getDate(date, format)?.let { TimeUnit.MILLISECONDS.toSeconds(Date().time - it.time).toString() } ?: ""

    /** "03/03/2024 08:30" */
    @JvmStatic
    fun getLastUpdateDateAsString(date: String?, format: DateFormatInterface): String =
        getDateAsString(getDate(date, format), "dd/MM/yyyy $HOURS")

    /** Whole years from [first] to [last]. */
    @JvmStatic
    fun getDiffYears(first: Date, last: Date): Int {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = last }
        var diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR)
        if (b.get(Calendar.MONTH) < a.get(Calendar.MONTH) ||
            (b.get(Calendar.MONTH) == a.get(Calendar.MONTH) && b.get(Calendar.DAY_OF_MONTH) < a.get(Calendar.DAY_OF_MONTH))
        ) {
            diff--
        }
        return diff
    }

    /** Name of the day [day] of the week, 1 being Monday and 7 Sunday; short ("Mon") or not. */
    @JvmStatic
    fun getWeekDayById(day: Int, short: Boolean): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_WEEK, day % 7 + 1)
        return getDateAsString(calendar.time, if (short) "EEE" else "EEEE")
    }

    /** Hour of an ISO 8601 date. */
    @JvmStatic
    fun getTimeFormatted(date: String?): String = getHours(parseISO8601Date(date))

    /** "Monday 3 March" of an ISO 8601 date. */
    @JvmStatic
    fun getWeekDayAndDateFormatted(date: String?): String =
        getDateAsString(parseISO8601Date(date), "EEEE d MMMM")

    private fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}
