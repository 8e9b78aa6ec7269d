package com.`is`.android.tools.date

import java.text.ParseException
import java.util.Date

/**
 * The date this string gives in the pattern, or null when it does not match.
 */
fun String.parseDate(pattern: String): Date? =
    try {
        DateFormat(pattern).parse(this)
    } catch (e: ParseException) {
        null
    }
