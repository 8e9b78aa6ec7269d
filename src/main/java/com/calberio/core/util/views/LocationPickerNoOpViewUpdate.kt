/*
 * View update for a location picker's layout that changes nothing.
 */
package com.calberio.core.util.views

import com.google.android.material.textfield.TextInputLayout

private object LocationPickerNoOpViewUpdate : (TextInputLayout) -> Unit {
    override fun invoke(locationPickerView: TextInputLayout) {}
}
