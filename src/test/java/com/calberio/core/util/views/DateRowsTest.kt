/*
 * Robolectric tests that drive the date-button listeners through the real picker dialogs. pick
 * fills in the date dialog and confirms it, lets the main looper open the time dialog, then fills
 * in and confirms that one too. Each test then checks the row's value, the button text and the
 * (fieldId, label) pairs that the builder's event block collected.
 */
package com.calberio.core.util.views

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.calberio.core.data.view.ViewInfo
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date rows of the view-building DSL: a tap opens the date then the time picker, and the picked
 * time goes to the row, its button label and the builder's event block.
 */
@RunWith(RobolectricTestRunner::class)
class DateRowsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val layout = ConstraintLayout(activity)
    private val events = mutableListOf<Pair<String, String>>()
    private val builder = ViewBuilder(layout, Rect()).apply {
        // Every value the builder reports is formatted with label, so events can be compared as
        // plain strings.
        eventBlock = { fieldId, value -> events += fieldId to label(value as Date) }
    }
    /**
     * The shared start, which is also each row's minimum; every date the tests pick lies after it.
     */
    private val start = SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault()).parse("01/01/27 08:00")!!

    private fun label(date: Date) = SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault()).format(date)

    /** Picks the day in the date dialog, then the time in the time dialog that follows. */
    private fun pick(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Months are zero-based as in Calendar: 2 is March and 0 is January, as the expected
            // labels show.
            updateDate(year, month, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Idling lets the work posted by the click run before the time dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A from/to pair that starts at start. Only the end row carries delta, the minutes by which
     * the end follows the start.
     */
    private fun fromTo(delta: Int) = ViewInfo.DateFromTo.Date(resultValue = start, minValue = start, fieldId = "from") to
        ViewInfo.DateFromTo.Date(resultValue = start, minValue = start, delta = delta, fieldId = "to")

    @Test
    fun aDateRowTakesThePickedDayAndTime() {
        val button = MaterialButton(activity)
        val info = ViewInfo.Date.DateField(resultValue = start, minValue = start, fieldId = "departure")
        DateButtonClickListener(button, builder, info).onClick(button)
        pick(2027, 2, 14, 9, 41)
        assertEquals("14/03/27 09:41", label(info.resultValue))
        assertEquals("14/03/27 09:41", button.text.toString())
        assertEquals(listOf("departure" to "14/03/27 09:41"), events)
    }

    @Test
    fun aPickedStartIsRoundedToTheStepAndMovesTheEnd() {
        val (from, to) = fromTo(delta = 90)
        val fromButton = MaterialButton(activity)
        val toButton = MaterialButton(activity)
        FromToDateButtonClickListener(0, fromButton, layout, toButton, builder, from, to, 15).onClick(fromButton)
        // With a 15-minute step, 10:08 is 8 minutes past 10:00, which is at least half of 15, so
        // it rounds up to 10:15. The end follows 90 minutes later at 11:45, and both rows report,
        // the start first.
        pick(2027, 0, 10, 10, 8)
        assertEquals("10/01/27 10:15", fromButton.text.toString())
        assertEquals("10/01/27 11:45", toButton.text.toString())
        assertEquals(listOf("from" to "10/01/27 10:15", "to" to "10/01/27 11:45"), events)

        // below half a step the minutes go down, and a step past the hour carries into the next one
        FromToDateButtonClickListener(0, fromButton, layout, toButton, builder, from, to, 15).onClick(fromButton)
        pick(2027, 0, 10, 10, 7)
        assertEquals("10/01/27 10:00", label(from.resultValue))
        FromToDateButtonClickListener(0, fromButton, layout, toButton, builder, from, to, 15).onClick(fromButton)
        // 10:58 rounds up to 11:00, and the end moves to 12:30, still 90 minutes later.
        pick(2027, 0, 10, 10, 58)
        assertEquals("10/01/27 11:00", label(from.resultValue))
        assertEquals("10/01/27 12:30", label(to.resultValue))
    }

    @Test
    fun aPickedEndLeavesTheStart() {
        val (from, to) = fromTo(delta = 60)
        val fromButton = MaterialButton(activity)
        val toButton = MaterialButton(activity)
        // Index 1 names the end row. 18:53 is 8 minutes past 18:45, so it rounds up to 19:00, and
        // only the end row reports.
        FromToDateButtonClickListener(1, toButton, layout, toButton, builder, from, to, 15).onClick(toButton)
        pick(2027, 0, 10, 18, 53)
        assertEquals("10/01/27 19:00", toButton.text.toString())
        assertEquals(start, from.resultValue)
        assertEquals(listOf("to" to "10/01/27 19:00"), events)
    }
}
