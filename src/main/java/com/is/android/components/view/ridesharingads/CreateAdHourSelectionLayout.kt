package com.`is`.android.components.view.ridesharingads

import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One day's hour of a regular ride-sharing ad: empty until the user picks a time (a click opens a
 * time picker) or the ad's calendar sets it; the owner day is told when an hour is set.
 */
class CreateAdHourSelectionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface HourSetListener {
        fun onHourSet(layout: CreateAdHourSelectionLayout)
    }

    val textView: TextView = TextView(context).apply { gravity = Gravity.CENTER }
    var dateTime: Date? = null
        private set
    private var hourSetListener: HourSetListener? = null

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { pickHour() }
    }

    fun setHourSetListener(listener: HourSetListener?) {
        hourSetListener = listener
    }

    fun isHourUnSet(): Boolean = dateTime == null

    /** Whether this hour comes strictly after the other one's; an unset hour comes after none. */
    fun after(other: CreateAdHourSelectionLayout): Boolean {
        val mine = dateTime ?: return false
        val theirs = other.dateTime ?: return false
        return mine.after(theirs)
    }

    /** Shows the hour the ad's calendar holds for this day. */
    fun setRidesharingCalendar(display: String?, date: Date?) {
        dateTime = date
        textView.text = display ?: date?.let { FORMAT.format(it) } ?: ""
    }

    fun setHour(hourOfDay: Int, minute: Int) {
        dateTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        textView.text = FORMAT.format(dateTime!!)
        hourSetListener?.onHourSet(this)
    }

    private fun pickHour() {
        val cal = Calendar.getInstance().apply { dateTime?.let { time = it } }
        TimePickerDialog(context, { _, h, m -> setHour(h, m) }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true).show()
    }

    private companion object {
        val FORMAT = SimpleDateFormat("HH:mm", Locale.getDefault())
    }
}
