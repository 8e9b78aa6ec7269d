/*
 * Dialog callback that accepts the dialog and does nothing with it.
 */
package com.`is`.android.domain

import android.content.DialogInterface

object EmptyDialogClickListener: (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // Do nothing
    }
}
