package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

/**
 * Constraints of one built view: the set being filled, the view's id and the id of the view
 * placed before it.
 */
typealias ConstraintSetBlock = (ConstraintSet, Int, Int) -> Unit
