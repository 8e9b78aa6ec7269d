/*
 * Builds the confirmation alert for activating an ad. Invoking it on an AlertBuilder sets the
 * title, the message and the OK and cancel buttons. The positive handler holds this builder, so
 * its fragment and idAd are read when OK is pressed.
 */
package com.`is`.android.views.ads

import android.content.DialogInterface
import com.`is`.android.R
import com.`is`.android.sharedextensions.AlertBuilder

internal class ConfirmActivateBuilder(val fragment: AdDetailFragment, val idAd: String) : (AlertBuilder<DialogInterface>) -> Unit {
    /**
     * Passing this gives the handler later access to fragment and idAd.
     */
    private val onPositive = ConfirmActivatePositive(this)
    private val onNegative = ConfirmActivateNegative
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        with(builder) {
            setTitleResource(R.string.activate_ad)
            setMessageResource(R.string.confirm_active_ad)
            positiveButton(android.R.string.ok, onPositive)
            negativeButton(android.R.string.cancel, onNegative)
        }
    }
}
