package com.`is`.android.tools

/**
 * Implemented by the objects whose hours come as strings: the pattern of those strings.
 */
interface HourFormatInterface {
    val hourFormat: String
}
