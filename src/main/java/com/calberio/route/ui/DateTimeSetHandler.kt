package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest
import java.util.Calendar

internal class DateTimeSetHandler(
    private val owner: RouteDatePickerHandler,
    private val routeDate: DatePickerEvent
) : (Calendar) -> Unit {
    override fun invoke(date: Calendar) {
        // Mutates the event's Timed instance in place, then passes that same object to the view
        // model.
        val routeDateType = (routeDate.routeDate as JourneyRequest.RouteDateType.Timed)
        routeDateType.date = date.time
        owner.fragment.viewModel.onDateTimeSet(routeDateType)
    }
}
