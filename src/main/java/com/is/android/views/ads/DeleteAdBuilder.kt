/*
 * Builds the delete-ad confirmation alert with a message and delete and cancel buttons, and sets
 * no title. Unlike the other builders it carries no ad id, because the delete call takes none.
 */
package com.`is`.android.views.ads

import android.content.DialogInterface
import com.`is`.android.R
import com.`is`.android.sharedextensions.AlertBuilder

internal class DeleteAdBuilder(val fragment: AdDetailFragment) : (AlertBuilder<DialogInterface>) -> Unit {

    private val onPositive = DeleteAdPositive(this)
    private val onNegative = DeleteAdNegative

    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        with(builder) {
            setMessageResource(R.string.confirm_delete_ad_title)
            positiveButton(R.string.delete, onPositive)
            negativeButton(android.R.string.cancel, onNegative)
        }
    }
}
