/*
 * Opens a date-time picker on click, seeded with the field's result and minimum; the picked time
 * is stored, reported and written to the button.
 */
package com.calberio.core.util.views

import android.view.View
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.view.ViewInfo
import com.calberio.core.util.date.dateTimePicker
import com.`is`.android.sharedextensions.toString

internal class DateButtonClickListener(
    private val button: MaterialButton,
    private val builder: ViewBuilder,
    private val buttonInfo: ViewInfo.Date.DateField
) : View.OnClickListener {
    override fun onClick(view: View?) {
        builder.context.dateTimePicker(buttonInfo.resultValue, buttonInfo.minValue) {
            val buttonText = it.time.toString("dd/MM/yy HH:mm")
            buttonInfo.resultValue = it.time
            // eventBlock is nullable, so without a callback the value is still stored and shown.
            builder.eventBlock?.invoke(buttonInfo.fieldId, it.time)
            button.text = buttonText
        }
    }
}
