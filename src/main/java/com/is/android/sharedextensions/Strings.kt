package com.`is`.android.sharedextensions

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.annotation.ColorInt
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Null for a null, empty or blank string. */
fun String?.setNullIfBlank(): String? = if (isNullOrBlank()) null else this

/**
 * The colour of a server colour string ("#RRGGBB", "RRGGBB" or "#AARRGGBB"); defaultColor when it
 * is missing or unreadable.
 */
@ColorInt
fun String?.parseColor(@ColorInt defaultColor: Int): Int {
    val value = this?.trim().setNullIfBlank() ?: return defaultColor
    return try {
        Color.parseColor(if (value.startsWith("#")) value else "#$value")
    } catch (e: IllegalArgumentException) {
        defaultColor
    }
}

/** The date read with the given pattern; null when the string is null or does not match. */
fun String?.parseDate(pattern: String, locale: Locale = Locale.getDefault()): Date? {
    if (this == null) return null
    return try {
        SimpleDateFormat(pattern, locale).parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun Boolean.toInt(): Int = if (this) 1 else 0

/**
 * The HTML text as a Spanned with its links kept, and the bare addresses of the given Linkify mask
 * (Linkify.WEB_URLS, ALL, …) made into links too; images go through imageGetter.
 */
fun String.linkifyHtml(linkifyMask: Int, imageGetter: Html.ImageGetter? = null): Spanned {
    @Suppress("DEPRECATION")
    val html = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
    val spannable = SpannableString(html)
    val htmlLinks = html.getSpans(0, html.length, URLSpan::class.java)
        .map { Triple(it, html.getSpanStart(it), html.getSpanEnd(it)) }
    Linkify.addLinks(spannable, linkifyMask)
    // addLinks drops the spans that were there: put the HTML links back
    htmlLinks.forEach { (span, start, end) ->
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
