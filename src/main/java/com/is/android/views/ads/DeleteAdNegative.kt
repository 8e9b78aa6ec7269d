/*
 * Cancel handler for the delete-ad alert; invoking it takes no action.
 */
package com.`is`.android.views.ads

import android.content.DialogInterface

internal object DeleteAdNegative : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
    }
}
