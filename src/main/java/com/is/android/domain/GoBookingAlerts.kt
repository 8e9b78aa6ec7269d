package com.`is`.android.domain

import android.content.Context
import android.content.DialogInterface
import com.calberio.sdk.result.Result
import com.`is`.android.R
import com.`is`.android.sharedextensions.alert

/** Whether the brand runs in Europe (its `is_europe` setting). */
internal val Context.isEurope: Boolean
    get() = resources.getBoolean(R.bool.is_europe)

/** Tells that the booking is done. */
internal fun Context.showBookSuccessAlert() {
    alert {
        titleResource = R.string.book_successfull_title
        messageResource = R.string.book_successfull_message
        negativeButton(R.string.book_successfull_close) {}
    }.show()
}

/** Tells that the booking failed and why; [onOk] and [onClose] answer its two buttons. */
internal fun Context.showBookFailureAlert(
    error: Result.Error,
    onOk: (DialogInterface) -> Unit,
    onClose: (DialogInterface) -> Unit
) {
    alert {
        titleResource = R.string.book_failure_title
        message = error.message ?: error.exception.localizedMessage
        positiveButton(android.R.string.ok, onOk)
        negativeButton(R.string.book_successfull_close, onClose)
    }.show()
}
