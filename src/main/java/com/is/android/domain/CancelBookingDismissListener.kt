/*
 * Dialog dismiss callback whose invoke does nothing, so dismissal triggers no further action.
 */
package com.`is`.android.domain

import android.content.DialogInterface

internal object CancelBookingDismissListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        //Do nothing
    }
}
