/*
 * Delete handler: calls callWSDeleteAd on the builder's fragment without passing an ad id.
 */
package com.`is`.android.views.ads

import android.content.DialogInterface

internal class DeleteAdPositive(private val builder: DeleteAdBuilder) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        builder.fragment.callWSDeleteAd()
    }
}
