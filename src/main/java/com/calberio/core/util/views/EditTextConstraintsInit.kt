/*
 * Singleton callable taking a ConstraintSet, a text field id and a previous view id, matching a
 * three-argument function type; invoke leaves the set unchanged.
 */
package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

internal object EditTextConstraintsInit : (@kotlin.ParameterName(name = "constraints") ConstraintSet,
    @kotlin.ParameterName(name = "editTextId") Int,
    @kotlin.ParameterName(name = "previousId") Int) -> Unit {

    override fun invoke(constraints: ConstraintSet,
                        editTextId: Int,
                        previousId: Int) {

    }
}
