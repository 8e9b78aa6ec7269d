/*
 * Singleton function value taking a ConstraintSet, a header id and a previous view id; invoke adds
 * no constraints to the set.
 */
package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

internal object HeaderConstraintsInit : (@kotlin.ParameterName(name = "constraints") ConstraintSet,
    @kotlin.ParameterName(name = "headerId") Int,
    @kotlin.ParameterName(name = "previousId") Int) -> Unit {

    override fun invoke(constraints: ConstraintSet,
                        headerId: Int,
                        previousId: Int) {

    }
}
