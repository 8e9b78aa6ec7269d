/*
 * Singleton function value over a ConstraintSet, a divider id and a previous view id; invoking it
 * adds no constraints.
 */
package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

internal object DividerConstraintsInit : (@kotlin.ParameterName(name = "constraints") ConstraintSet,
    @kotlin.ParameterName(name = "dividerId") Int,
    @kotlin.ParameterName(name = "previousId") Int) -> Unit {

    override fun invoke(constraints: ConstraintSet,
                        dividerId: Int,
                        previousId: Int) {

    }
}
