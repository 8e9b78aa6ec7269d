/*
 * Constraint block for switches that makes no change to the constraint set.
 */
package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

private object SwitchNoOpConstraints : ConstraintSetBlock {
    override fun invoke(constraints: ConstraintSet, switchId: Int, previousId: Int) {}
}
