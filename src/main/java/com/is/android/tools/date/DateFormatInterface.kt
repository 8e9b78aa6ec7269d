package com.`is`.android.tools.date

/**
 * Implemented by the objects whose dates come as strings: the pattern of those strings.
 */
interface DateFormatInterface {
    val dateFormat: String
}
