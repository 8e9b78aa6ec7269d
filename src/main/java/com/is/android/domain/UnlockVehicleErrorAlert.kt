/*
 * Fills a given alert builder with the booking-failure title and the stored error's localized
 * message. It adds a close button whose callback does nothing.
 */
package com.`is`.android.domain

import android.content.DialogInterface
import com.calberio.sdk.result.Result
import com.`is`.android.R
import com.`is`.android.sharedextensions.AlertBuilder

internal class UnlockVehicleErrorAlert(private val handler: UnlockWithCodeVehicleError, private val error: Result.Error) : (AlertBuilder<out DialogInterface>) -> Unit {

    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.also {
            it.setTitleResource(R.string.book_failure_title)
            it.setMessage(error.localizedMessage)
            it.negativeButton(R.string.book_successfull_close, UnlockVehicleDismissNoop)
        }
    }
}
