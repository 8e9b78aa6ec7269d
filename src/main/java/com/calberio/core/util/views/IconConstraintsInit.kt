/*
 * Callable singleton over a ConstraintSet, an icon id and a previous view id; its invoke body
 * leaves the set unchanged.
 */
package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

internal object IconConstraintsInit : (@kotlin.ParameterName(name = "constraints") ConstraintSet,
    @kotlin.ParameterName(name = "iconId") Int,
    @kotlin.ParameterName(name = "previousId") Int) -> Unit {

    override fun invoke(constraints: ConstraintSet,
                        iconId: Int,
                        previousId: Int) {

    }
}
