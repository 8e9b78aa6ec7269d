/*
 * Reads values from the app's default shared preferences through a nullable Context. Each getter
 * falls back to its default when the Context is null, so callers without a Context still get a
 * value instead of a crash.
 */
package com.`is`.android.sharedextensions

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

/**
 * Returns null rather than throwing when the receiver is null.
 */
fun Context?.getSharedPrefs(): SharedPreferences? = this?.let { PreferenceManager.getDefaultSharedPreferences(it) }

fun Context?.getSharedStringSet(key: String, default: Set<String> = setOf()): Set<String> {
    return this?.let { context ->
        PreferenceManager.getDefaultSharedPreferences(context)?.let {
            it.getStringSet(key, default)
        }
    } ?: default
}

/**
 * With no default given, a missing key yields null.
 */
fun Context?.getSharedString(key: String, default: String? = null): String? {
    return this?.let { context ->
        PreferenceManager.getDefaultSharedPreferences(context)?.let {
            it.getString(key, default)
        }
    } ?: default
}

fun Context?.getSharedInt(key: String, default: Int = 0): Int {
    return this?.let { context ->
        PreferenceManager.getDefaultSharedPreferences(context)?.let {
            it.getInt(key, default)
        }
    } ?: default
}

fun Context?.getSharedBool(key: String, default: Boolean = false): Boolean {
    return this?.let { context ->
        PreferenceManager.getDefaultSharedPreferences(context)?.let {
            it.getBoolean(key, default)
        }
    } ?: default
}
