package com.calberio.sdk.tools.date

import java.util.Calendar
import java.util.Date

object ISDateTools {
    /** The date moved by that many calendar days (negative: back), same time of day. */
    @JvmStatic
    fun addDays(date: Date, days: Int): Date =
        Calendar.getInstance().apply {
            time = date
            add(Calendar.DAY_OF_YEAR, days)
        }.time
}
