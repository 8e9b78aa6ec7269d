/*
 * Constraint block for steppers that makes no change to the constraint set.
 */
package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

private object StepperNoOpConstraints : ConstraintSetBlock {
    override fun invoke(constraints: ConstraintSet, stepperId: Int, previousId: Int) {}
}
