package com.`is`.android.sharedextensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.toString(pattern: String, locale: Locale = Locale.getDefault()): String =
    SimpleDateFormat(pattern, locale).format(this)

fun Date.isToday(): Boolean = isSameDay(this, Calendar.getInstance())

fun Date.isTomorrow(): Boolean = isSameDay(this, Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) })

private fun isSameDay(date: Date, day: Calendar): Boolean {
    val other = Calendar.getInstance().apply { time = date }
    return other.get(Calendar.YEAR) == day.get(Calendar.YEAR) &&
        other.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
}
