package com.calberio.core.data.type

import android.content.Context
import android.content.res.Resources

/**
 * A text to show, given either as a string or plurals resource (with its format arguments; for
 * plurals the first argument is the quantity) or as a ready string. It is resolved when shown.
 */
data class StringResource private constructor(
    val resId: Int,
    val text: CharSequence?,
    val args: List<Any?>
) {
    constructor(resId: Int, vararg formatArgs: Any?) : this(resId, null, formatArgs.toList())

    constructor(text: CharSequence?) : this(0, text ?: "", emptyList())

    fun getString(context: Context): String = getString(context.resources)

    fun getString(resources: Resources): String = when {
        text != null -> text.toString()
        resId == 0 -> ""
        resources.getResourceTypeName(resId) == "plurals" ->
            resources.getQuantityString(resId, (args.firstOrNull() as? Number)?.toInt() ?: 0, *args.toTypedArray())
        args.isEmpty() -> resources.getString(resId)
        else -> resources.getString(resId, *args.toTypedArray())
    }
}
