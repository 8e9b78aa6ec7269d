/*
 * Callable singleton over a ConstraintSet, the from/to container id and a previous view id; its
 * invoke body leaves the set untouched.
 */
package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

internal object DateFromToButtonsConstraintsInit : (@kotlin.ParameterName(name = "constraints") ConstraintSet,
    @kotlin.ParameterName(name = "dateFromToId") Int,
    @kotlin.ParameterName(name = "previousId") Int) -> Unit {

    override fun invoke(constraints: ConstraintSet,
                        dateFromToId: Int,
                        previousId: Int) {

    }
}
