/*
 * Singleton function value taking a ConstraintSet, a date view id and a previous view id; invoke
 * adds no constraints.
 */
package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

internal object DateConstraintsInit : (@kotlin.ParameterName(name = "constraints") ConstraintSet,
    @kotlin.ParameterName(name = "dateId") Int,
    @kotlin.ParameterName(name = "previousId") Int) -> Unit {

    override fun invoke(constraints: ConstraintSet,
                        dateId: Int,
                        previousId: Int) {

    }
}
