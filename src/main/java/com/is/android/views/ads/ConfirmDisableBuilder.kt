/*
 * Builds the confirmation alert for disabling an ad. Invoking it on an AlertBuilder sets the
 * title, the message and two buttons. The positive handler keeps this builder and reads its
 * fragment and idAd only when pressed.
 */
package com.`is`.android.views.ads

import android.content.DialogInterface
import com.`is`.android.R
import com.`is`.android.sharedextensions.AlertBuilder

internal class ConfirmDisableBuilder(val fragment: AdDetailFragment, val idAd: String) : (AlertBuilder<DialogInterface>) -> Unit {

    private val onPositive = ConfirmDisablePositive(this)
    private val onNegative = ConfirmDisableNegative

    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        with(builder) {
            setTitleResource(R.string.disable_ad)
            setMessageResource(R.string.confirm_disable_ad_full_length)
            // The disable_ad string labels the confirm button as well as the title.
            positiveButton(R.string.disable_ad, onPositive)
            negativeButton(android.R.string.cancel, onNegative)
        }
    }
}
