/*
 * Reads typed resources, returning a fallback instead of throwing when an id is missing, and
 * builds ColorStateLists from state/color pairs. Every tryGet helper routes its lookup through
 * tryGetResources, which catches only Resources.NotFoundException. The drawable-array reader
 * applies this per item, so one bad entry becomes null rather than failing the whole array.
 */
package com.`is`.android.sharedextensions

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

/**
 * Pair order is kept, so states[i] maps to colors[i]; for pressed to red then intArrayOf() to
 * grey, the empty catch-all comes last because the first matching state wins.
 */
fun colorStateListOf(vararg mapping: Pair<IntArray, Int>): ColorStateList {
    val (states, colors) = mapping.unzip()

    return ColorStateList(states.toTypedArray(), colors.toIntArray())
}

fun Resources.tryGetBoolean(resourceId: Int, defaultValue: Boolean) =
    tryGetResources(defaultValue) { getBoolean(resourceId) }

fun Resources.tryGetInteger(resourceId: Int, defaultValue: Int) =
    tryGetResources(defaultValue) { getInteger(resourceId) }

fun Resources.tryGetLong(resourceId: Int, defaultValue: Long) =
        tryGetResources(defaultValue) { getInteger(resourceId).toLong() }

fun Resources.tryGetString(resourceId: Int, defaultValue: String) =
    tryGetResources(defaultValue) { getString(resourceId) }

fun Resources.tryGetDrawable(resourceId: Int, defaultValue: Drawable?) =
        tryGetResources(defaultValue) { getDrawable(resourceId)}

fun Resources.tryGetStringArray(resourceId: Int, defaultValue: Array<String> = arrayOf()) =
    tryGetResources(defaultValue) { getStringArray(resourceId) }

/**
 * An entry with no resource id yields 0, whose lookup throws NotFoundException and so becomes null
 * in the result.
 */
fun Resources.tryGetDrawableArray(
    resourceId: Int,
    defaultValue: Array<Drawable?> = arrayOf()
): Array<Drawable?> =
    tryGetResources<TypedArray?>(null) { obtainTypedArray(resourceId) }
            ?.let { typedArray ->
                val size = typedArray.length()
                (0 until size).map { index ->
                    tryGetDrawable(typedArray.getResourceId(index, 0), null)
                }
                    .toTypedArray()
                    .also { typedArray.recycle() }
            } ?: defaultValue

fun Resources.tryGetQuantityString(resourceId: Int, quantity: Int, formatArgs: Any, defaultValue: String) =
    tryGetResources(defaultValue) { getQuantityString(resourceId, quantity, formatArgs) }

// Falls back to the default value when the resource does not exist.
private fun <T> tryGetResources(defaultValue: T, getResource: () -> T) =
    try {
        getResource()
    } catch (exception: Resources.NotFoundException) {
        // Other exceptions, such as format errors from getQuantityString, still propagate.
        defaultValue
    }
