/*
 * Opens a date-time picker starting at the event's timed date and limited by its max date time.
 */
package com.calberio.route.ui

import com.calberio.core.util.date.dateTimePicker
import com.calberio.model.core.data.journey.JourneyRequest

internal class RouteDatePickerHandler(val fragment: RouteFragment) : (DatePickerEvent) -> Unit {
    override fun invoke(routeDate: DatePickerEvent) {
        // Passes this handler so DateTimeSetHandler can reach the fragment's view model, and a
        // non-Timed route date throws on the cast.
        dateTimePicker(
            fragment.requireContext(),
            currentDate = (routeDate.routeDate as JourneyRequest.RouteDateType.Timed).date,
            maxDate = routeDate.maxDateTime,
            onDateTimeSet = DateTimeSetHandler(this, routeDate)
        )
    }
}
