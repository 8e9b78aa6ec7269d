package com.`is`.android.tools

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.`is`.android.ISApp
import java.text.Normalizer

object StringTools {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** The text without its accents ("é" becomes "e"). */
    @JvmStatic
    fun stripAccents(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")

    /** Whether both texts are the same but for case and accents. */
    @JvmStatic
    fun alike(first: String, second: String): Boolean =
        stripAccents(first).equals(stripAccents(second), ignoreCase = true)

    /** A one-character text showing the drawable. */
    @JvmStatic
    fun getIconAsSpannableString(@DrawableRes drawableId: Int): SpannableString {
        val drawable = ContextCompat.getDrawable(ISApp.getAppContext(), drawableId)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return SpannableString(" ").apply {
            setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
