/*
 * Shows short or long toasts from a plain Context or an Anko context, taking either a string
 * resource id or literal text. Each helper builds the Toast, shows it at once and returns it, so a
 * caller can keep it to cancel later.
 */
package com.`is`.android.sharedextensions

import android.content.Context
import android.widget.Toast
import org.jetbrains.anko.AnkoContext

/**
 * Anko variants pass the AnkoContext's ctx as the Context; Int overloads treat the number as a
 * string resource id.
 */
fun AnkoContext<*>.toast(message: Int) = Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
        .apply { show() }

fun Context.toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        .apply { show() }

fun AnkoContext<*>.toast(message: CharSequence) = Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
        .apply { show() }

fun Context.toast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        .apply { show() }

fun AnkoContext<*>.longToast(message: Int) = Toast.makeText(ctx, message, Toast.LENGTH_LONG)
        .apply { show() }

fun Context.longToast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_LONG)
        .apply { show() }

fun AnkoContext<*>.longToast(message: CharSequence) = Toast.makeText(ctx, message, Toast.LENGTH_LONG)
        .apply { show() }

fun Context.longToast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_LONG)
        .apply { show() }
