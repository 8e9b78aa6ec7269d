/*
 * Sets a TextView's text from an HTML string, choosing the parse call by platform version; a null
 * message leaves the current text untouched.
 */
package com.`is`.android.sharedextensions

import android.os.Build
import android.text.Html
import android.widget.TextView

fun TextView.displayHtmlText(message: String?) {
    message?.also {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
        } else {
            text = Html.fromHtml(it)
        }
    }
}
