/*
 * Maps a document's KYC status to a title and a description for a TextView. Only VALIDATED and
 * REFUSED have their own texts. Any other value, null included, shows the pending title and the
 * in-validation description.
 */
package com.`is`.android.views.user.profile

import android.widget.TextView
import com.`is`.android.R
import com.`is`.android.data.user.model.StatusKyc

/**
 * Texts of the identity document screen for each state of the document.
 */
object UserProfileBindingAdapters {

    @JvmStatic
    fun setDocumentStatusTitle(view: TextView, status: StatusKyc?) {
        view.setText(
            when (status) {
                StatusKyc.VALIDATED -> R.string.user_document_validated_title
                StatusKyc.REFUSED -> R.string.user_document_refused_title
                else -> R.string.user_document_pending_title
            }
        )
    }

    @JvmStatic
    fun setDocumentStatusDescription(view: TextView, status: StatusKyc?) {
        view.setText(
            when (status) {
                StatusKyc.VALIDATED -> R.string.user_document_validated_description
                StatusKyc.REFUSED -> R.string.money_transfer_document_refused_description
                else -> R.string.money_transfer_document_in_validation_description
            }
        )
    }
}
