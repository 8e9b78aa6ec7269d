/*
 * Confirm handler for the disable-ad alert: asks the builder's fragment to disable the ad
 * identified by idAd.
 */
package com.`is`.android.views.ads

import android.content.DialogInterface

internal class ConfirmDisablePositive(private val builder: ConfirmDisableBuilder) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        builder.fragment.callWSDisableAd(builder.idAd)
    }

}
