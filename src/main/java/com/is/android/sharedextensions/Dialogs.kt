package com.`is`.android.sharedextensions

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> =
    AlertBuilder<DialogInterface>(this).apply(init)

/** An alert with the given message (none for null), filled by init. */
fun Context.alert(message: CharSequence?, init: (AlertBuilder<DialogInterface>.() -> Unit)? = null): AlertBuilder<DialogInterface> =
    AlertBuilder<DialogInterface>(this).apply {
        message?.let { setMessage(it) }
        init?.invoke(this)
    }

fun Fragment.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> =
    requireContext().alert(init)

/** Shows a spinning progress dialog with the message; the caller dismisses it. */
@Suppress("DEPRECATION")
fun Context.indeterminateProgressDialog(@StringRes messageRes: Int): ProgressDialog =
    ProgressDialog(this).apply {
        isIndeterminate = true
        setMessage(getString(messageRes))
        show()
    }
