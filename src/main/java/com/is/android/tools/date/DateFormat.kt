package com.`is`.android.tools.date

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A date format of the given pattern in the user's locale.
 */
class DateFormat(pattern: String) : SimpleDateFormat(pattern, Locale.getDefault())
