/*
 * Click handler for a stepper's plus control that raises the stored value by one, reports it by
 * field id, and shows it.
 */
package com.calberio.core.util.views

import android.view.View
import android.widget.TextView
import com.calberio.core.data.view.ViewInfo

private class StepperIncrementClickListener(
    private val valueView: TextView,
    private val builder: ViewBuilder,
    private val stepperInfo: ViewInfo.Stepper
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // At maxValue a click does nothing; with max 5, value 4 rises to 5 and the next click
        // keeps 5.
        if (stepperInfo.resultValue < stepperInfo.maxValue) {
            stepperInfo.resultValue += 1
            val resultValue = stepperInfo.resultValue
            builder.eventBlock?.invoke(stepperInfo.fieldId, resultValue)
            valueView.text = resultValue.toString()
        }
    }
}
