/*
 * View update for a stepper view that does nothing.
 */
package com.calberio.core.util.views

import android.view.View

private object StepperNoOpViewUpdate : (View) -> Unit {
    override fun invoke(stepperView: View) {}
}
