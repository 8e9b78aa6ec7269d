/*
 * OK handler for the activate-ad alert: asks the builder's fragment to enable the ad identified by
 * idAd.
 */
package com.`is`.android.views.ads

import android.content.DialogInterface

internal class ConfirmActivatePositive(private val builder: ConfirmActivateBuilder) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        builder.fragment.callWSEnableAd(builder.idAd)
    }

}
