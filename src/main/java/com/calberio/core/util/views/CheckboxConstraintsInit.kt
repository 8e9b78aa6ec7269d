/*
 * Singleton callable over a ConstraintSet, a checkbox id and a previous view id, usable wherever
 * such a three-argument function is expected; invoke adds no constraints.
 */
package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

internal object CheckboxConstraintsInit : (@kotlin.ParameterName(name = "constraints") ConstraintSet,
    @kotlin.ParameterName(name = "checkboxId") Int,
    @kotlin.ParameterName(name = "previousId") Int) -> Unit {

    override fun invoke(constraints: ConstraintSet,
                        checkboxId: Int,
                        previousId: Int) {

    }
}
