/*
 * Supplies two custom data-binding attributes for TextView, flights_dateTime and
 * flights_boardingStatus, which item layouts can set from FlightSchedule fields. The first
 * reformats a timestamp string to hours and minutes through DateTools. The second maps a
 * boarding-status name to a string resource and a red or green text colour.
 */
package com.`is`.android.views.schedules.airports.flights

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.`is`.android.R
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.tools.date.DateTools

object FlightsBindingAdapters {

    @JvmStatic
    @BindingAdapter("flights_dateTime")
    fun setFlightDateTime(view: TextView, date: String) {
        // The input must have a T between date and time and end in a numeric zone offset such as
        // +0100. Only the hour and minute are kept for display.
        val dateExt = DateTools.getDate(date, "yyyy-MM-dd'T'HH:mm:ssZ")
        val dateTime = DateTools.getDateAsString(dateExt, "HH:mm")
        view.text = dateTime
    }

    @JvmStatic
    @BindingAdapter("flights_boardingStatus")
    fun setBoardingStatus(view: TextView, boardingStatus: String) {
        // valueOf needs the exact, case-sensitive constant name, such as ONAIR, and throws
        // IllegalArgumentException for any other string, including an empty one.
        val status = FlightSchedule.BoardingStatus.valueOf(boardingStatus)
        var text = 0
        var color = 0
        // UNDEFINED and CANCELLED are shown in red, and every other status listed here is shown in
        // green.
        when (status) {
            FlightSchedule.BoardingStatus.UNDEFINED -> {
                text = R.string.boarding_status_undefined
                color = R.color.flight_red
            }
            FlightSchedule.BoardingStatus.SCHEDULED -> {
                text = R.string.boarding_status_scheduled
                color = R.color.flight_green
            }
            FlightSchedule.BoardingStatus.ONAIR -> {
                text = R.string.boarding_status_on_air
                color = R.color.flight_green
            }
            FlightSchedule.BoardingStatus.CANCELLED -> {
                text = R.string.boarding_status_cancelled
                color = R.color.flight_red
            }
            FlightSchedule.BoardingStatus.ONBLOCK -> {
                text = R.string.boarding_status_on_block
                color = R.color.flight_green
            }
            FlightSchedule.BoardingStatus.OFFBLOCK -> {
                text = R.string.boarding_status_off_block
                color = R.color.flight_green
            }
            FlightSchedule.BoardingStatus.DEPARTURE -> {
                text = R.string.boarding_status_departure
                color = R.color.flight_green
            }
            FlightSchedule.BoardingStatus.ARRIVAL -> {
                text = R.string.boarding_status_arrival
                color = R.color.flight_green
            }
            FlightSchedule.BoardingStatus.INITIALIZED -> {
                text = R.string.boarding_status_initialize
                color = R.color.flight_green
            }
        }
        view.apply {
            setText(text)
            // setTextColor expects a colour value rather than a resource id, so the id is first
            // passed through getCompatColor on the view's context.
            this.setTextColor(context.getCompatColor(color))
        }
    }
}
