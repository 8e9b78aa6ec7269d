/*
 * Singleton function value over a ConstraintSet, a button id and a previous view id; its invoke
 * body leaves the set unchanged.
 */
package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

internal object ButtonConstraintsInit : (@kotlin.ParameterName(name = "constraints") ConstraintSet,
    @kotlin.ParameterName(name = "buttonId") Int,
    @kotlin.ParameterName(name = "previousId") Int) -> Unit {

    override fun invoke(constraints: ConstraintSet,
                        buttonId: Int,
                        previousId: Int) {

    }
}
