package com.`is`.android.tools

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

/**
 * Builds a styled text piece by piece: each style applies to the piece appended last.
 */
class Makeup private constructor() {

    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence?): Makeup {
        start = builder.length
        text?.let { builder.append(it) }
        return this
    }

    fun italic(): Makeup = span(StyleSpan(Typeface.ITALIC))

    fun color(@ColorInt color: Int): Makeup = span(ForegroundColorSpan(color))

    fun apply(): CharSequence = builder

    private fun span(span: Any): Makeup {
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    companion object {
        @JvmStatic
        fun create() = Makeup()
    }
}
