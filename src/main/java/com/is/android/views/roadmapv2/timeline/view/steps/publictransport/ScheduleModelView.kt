/*
 * Turns a trip schedule into what a departure badge shows: a bold text and two colors, each picked
 * by comparing the schedule's realTime string against RealTimeStatus names. Theoretic schedules
 * show the clock time of departure and real-time ones show the wait in minutes. Any other status
 * gets null text and black for both colors.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.content.Context
import android.text.Html
import android.text.Spanned

import androidx.annotation.ColorInt

import com.`is`.android.R
import com.`is`.android.domain.trip.results.RealTimeStatus
import com.`is`.android.domain.trip.results.Schedule
import com.`is`.android.sharedextensions.getCompatColor

import java.text.SimpleDateFormat
import java.util.Locale

data class ScheduleModelView(val schedule: Schedule) {

    /**
     * Null when the status matches neither name, or when the matched case lacks its time: the
     * theoretic case needs departureDateTime and the real-time case needs departureWait.
     */
    val text: Spanned?
        get() {
            return when (schedule.realTime) {
                RealTimeStatus.THEORETIC.name -> gethourTime()
                RealTimeStatus.REALTIME.name -> getElapsedTime()
                else -> null
            }
        }

    val enableRealTime: Boolean
        get() = RealTimeStatus.REALTIME.name == schedule.realTime

    @ColorInt
    fun getTextColorResId(context: Context): Int = when (schedule.realTime) {
        RealTimeStatus.THEORETIC.name -> context.getCompatColor(R.color.next_departure_text_theoretic)
        RealTimeStatus.REALTIME.name -> context.getCompatColor(R.color.next_departure_text_realtime)
        else -> context.getCompatColor(R.color.black)
    }

    @ColorInt
    fun getBgColorResId(context: Context): Int = when (schedule.realTime) {
        RealTimeStatus.THEORETIC.name -> context.getCompatColor(R.color.next_departure_bg_theoretic)
        RealTimeStatus.REALTIME.name -> context.getCompatColor(R.color.next_departure_bg_realtime)
        else -> context.getCompatColor(R.color.black)
    }

    private fun gethourTime(): Spanned? = schedule.departureDateTime?.let {
        // Formats in 24-hour form with the device locale, so a departure at 2:05 pm gives a bold
        // "14:05".
        val hour = SimpleDateFormat("HH:mm", Locale.getDefault()).format(it)
        Html.fromHtml("<b>$hour</b>")
    }

    /**
     * Returns null when there is no departure wait. Example:
     * departureWait 450 gives 450/60 = 7, shown as bold "7" then "min".
     */
    private fun getElapsedTime(): Spanned? {
        val elapsedTime = schedule.departureWait?.div(60)?.toString()?.let {
            "$it</b>" + "min"   }
        return elapsedTime?.let { Html.fromHtml("<b>$it") }
    }
}
