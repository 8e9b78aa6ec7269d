/*
 * Fills an alert builder for a successful booking cancellation: it sets the success message and
 * adds a close button whose click handler is empty.
 */
package com.`is`.android.domain

import android.content.DialogInterface
import com.`is`.android.R
import com.`is`.android.sharedextensions.AlertBuilder

internal object CancelBookingSuccessAlert : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        with(builder) {
            messageResource = R.string.book_cancel_success_message
            positiveButton(R.string.close) {
                //NOOP
            }
        }
    }
}
