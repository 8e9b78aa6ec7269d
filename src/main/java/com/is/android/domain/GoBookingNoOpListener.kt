/*
 * Holds a do-nothing dialog callback, used for both buttons of the booking failure alert.
 */
package com.`is`.android.domain

import android.content.DialogInterface

object GoBookingNoOpListener: (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {}
}
