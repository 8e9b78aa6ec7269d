/*
 * Click handler for a stepper's minus control that lowers the stored value by one, reports it by
 * field id, and shows it.
 */
package com.calberio.core.util.views

import android.view.View
import android.widget.TextView
import com.calberio.core.data.view.ViewInfo

private class StepperDecrementClickListener(
    private val valueView: TextView,
    private val builder: ViewBuilder,
    private val stepperInfo: ViewInfo.Stepper
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // At minValue a click does nothing; with min 0, value 1 drops to 0 and the next click
        // keeps 0.
        if (stepperInfo.resultValue > stepperInfo.minValue) {
            stepperInfo.resultValue -= 1
            val resultValue = stepperInfo.resultValue
            builder.eventBlock?.invoke(stepperInfo.fieldId, resultValue)
            valueView.text = resultValue.toString()
        }
    }
}
