package com.`is`.android.sharedextensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import java.io.Serializable

/** The app's version code; 0 when the package is unknown. */
fun Context.getVersionCode(): Long = try {
    val info = packageManager.getPackageInfo(packageName, 0)
    if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
} catch (e: Exception) {
    0L
}

val Context.versionCode: Long
    @JvmName("versionCode") get() = getVersionCode()

/** The string, or an empty one for a null or 0 resource id. */
fun Context.getSafeString(@StringRes resId: Int?): String =
    if (resId == null || resId == 0) "" else getString(resId)

fun Context.copyToClipboard(text: CharSequence, label: CharSequence = "") {
    (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
        ?.setPrimaryClip(ClipData.newPlainText(label, text))
}

/** A Bundle of the pairs; values of other types than the Bundle holds are refused. */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    pairs.forEach { (key, value) ->
        when (value) {
            null -> putString(key, null)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is String -> putString(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Bundle -> putBundle(key, value)
            is Parcelable -> putParcelable(key, value)
            is IntArray -> putIntArray(key, value)
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
        }
    }
}

/** The list with the first item that matches replaced by newItem. */
fun <T> List<T>.replace(newItem: T, predicate: (T) -> Boolean): List<T> {
    val index = indexOfFirst(predicate)
    return if (index < 0) this else toMutableList().apply { set(index, newItem) }
}
