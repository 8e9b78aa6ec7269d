package com.calberio.core.util.date

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.DatePicker
import android.widget.TimePicker
import java.util.Calendar
import java.util.Date

/**
 * This method can be called to show a [DatePickerDialog] and [TimePickerDialog] sequentially.
 * @param context an Activity Context ([AppCompatActivity]).
 * @param currentDate the date that is used as the default date in calendar components.
 * @param minDate the date that is used as the minimum date in calendar components (or null if no date).
 * @param maxDate the date that is used as the maximum date in calendar components (or null if no date).
 * @param onDateTimeSet the callback that will fire once the [Date] is set with both [DatePickerDialog] and [TimePickerDialog].
 *
 */
fun dateTimePicker(
    context: Context,
    currentDate: Date = Date(),
    minDate: Date? = null,
    maxDate: Date? = null,
    onDateTimeSet: (Calendar) -> Unit
) {
    // Seeds both dialogs' initial values; the time dialog reuses it, so it opens at currentDate's
    // time, not the picked day.
    val date = Calendar.getInstance().apply { time = currentDate }

    // Starts as now and gets date then time written into it; seconds and milliseconds stay from
    // creation.
    val calendarToReturn = Calendar.getInstance()

    val onTimeSetListener = object : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
            calendarToReturn.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendarToReturn.set(Calendar.MINUTE, minute)
            // Fires only after both dialogs are confirmed; cancelling either one never calls
            // onDateTimeSet.
            onDateTimeSet(calendarToReturn)
        }
    }

    val onDateSetListener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            // Month is zero-based, as Calendar expects, so it is passed straight through.
            calendarToReturn.set(year, month, dayOfMonth)
            // The time dialog opens only once a date is chosen, giving the date-then-time order.
            timePickerDialog(context, date, onTimeSetListener).show()
        }
    }

    datePickerDialog(context, date, onDateSetListener).apply {
        // Limits apply to the date dialog only; time is not bounded by minDate or maxDate.
        minDate?.let { this.datePicker.minDate = it.time }
        maxDate?.let { this.datePicker.maxDate = it.time }
    }.show()
}

/** The same pickers, called on the context that shows them. */
@JvmName("dateTimePickerOn")
fun Context.dateTimePicker(
    currentDate: Date = Date(),
    minDate: Date? = null,
    maxDate: Date? = null,
    onDateTimeSet: (Calendar) -> Unit
) = dateTimePicker(this, currentDate, minDate, maxDate, onDateTimeSet)

private fun datePickerDialog(
    context: Context,
    date: Calendar,
    listener: DatePickerDialog.OnDateSetListener
) = DatePickerDialog(
    context,
    listener,
    date[Calendar.YEAR],
    date[Calendar.MONTH],
    date[Calendar.DAY_OF_MONTH]
)

private fun timePickerDialog(
    context: Context,
    date: Calendar,
    listener: TimePickerDialog.OnTimeSetListener
) = TimePickerDialog(
    context,
    listener,
    date[Calendar.HOUR_OF_DAY],
    date[Calendar.MINUTE],
    true
)
