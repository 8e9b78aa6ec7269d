/*
 * Constraint block for location pickers that leaves the constraint set and both ids unchanged.
 */
package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

private object LocationPickerNoOpConstraints : ConstraintSetBlock {
    override fun invoke(constraints: ConstraintSet, locationPickerId: Int, previousId: Int) {}
}
