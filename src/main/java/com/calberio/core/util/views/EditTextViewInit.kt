/*
 * Singleton function value taking a TextInputLayout; invoking it leaves the layout unchanged.
 */
package com.calberio.core.util.views

import com.google.android.material.textfield.TextInputLayout

internal object EditTextViewInit : (@kotlin.ParameterName(name = "editTextView") TextInputLayout) -> Unit {
    override fun invoke(editTextView: TextInputLayout) { }
}
