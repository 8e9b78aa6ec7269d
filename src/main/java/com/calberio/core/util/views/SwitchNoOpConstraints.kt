package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

/**
 * Default constraint block that adds no constraints for the switch.
 */
private object SwitchNoOpConstraints : ConstraintSetBlock {
    override fun invoke(p1: ConstraintSet, p2: Int, p3: Int) {}
}
