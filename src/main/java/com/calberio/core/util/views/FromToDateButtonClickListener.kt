/*
 * Handles clicks on either of two linked from/to date buttons: it opens a date-time picker seeded
 * from the clicked field, snaps the picked minute to the step grid, then stores, reports and shows
 * the time. Picking the from date also sets the to date to that time plus the to field's delta and
 * updates the to button.
 */
package com.calberio.core.util.views

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.view.ViewInfo
import com.calberio.core.util.date.dateTimePicker
import com.`is`.android.sharedextensions.toString
import java.util.Calendar

internal class FromToDateButtonClickListener(
    private val index: Int,
    private val button: MaterialButton,
    private val layout: ConstraintLayout,
    private val toButton: MaterialButton,
    private val builder: ViewBuilder,
    private val fromInfo: ViewInfo.DateFromTo.Date,
    private val toInfo: ViewInfo.DateFromTo.Date,
    private val step: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context : Context = layout.context
        // index 0 marks the from button; any other index is handled as the to button.
        context.dateTimePicker(if (index == 0) {
            fromInfo.resultValue
        } else {
            toInfo.resultValue
        }, if (index == 0) {
            fromInfo.minValue
        } else {
            toInfo.minValue
        }) {
            // Round the picked minute to the nearest multiple of step
            if (step > 0) {
                val minute = it.get(Calendar.MINUTE)
                val minuteStep = minute % step
                // With step 15, minute 7 gives remainder 7, below 8, so it drops to :00; minute 53
                // gives 8, so 7 is added and Calendar rolls to the next hour's :00.
                it.add(Calendar.MINUTE, if (minuteStep < (step + 1) / 2) {
                    -minuteStep
                } else {
                    step - minuteStep
                })
            }
            val buttonText = it.time.toString("dd/MM/yy HH:mm")
            if (index == 0) {
                fromInfo.resultValue = it.time
                builder.eventBlock?.invoke(fromInfo.fieldId, it.time)
                button.text = buttonText
                // The same Calendar is shifted, but fromInfo keeps the earlier Date because
                // getTime returns a new object.
                it.add(Calendar.MINUTE, toInfo.delta)
                toInfo.resultValue = it.time
                builder.eventBlock?.invoke(toInfo.fieldId, it.time)
                toButton.text = it.time.toString("dd/MM/yy HH:mm")
            } else {
                toInfo.resultValue = it.time
                builder.eventBlock?.invoke(toInfo.fieldId, it.time)
                button.text = buttonText
            }
        }
    }
}
