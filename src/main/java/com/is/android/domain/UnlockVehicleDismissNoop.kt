/*
 * Dialog callback that takes no action when invoked.
 */
package com.`is`.android.domain

import android.content.DialogInterface

internal object UnlockVehicleDismissNoop : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        // noop
    }
}
