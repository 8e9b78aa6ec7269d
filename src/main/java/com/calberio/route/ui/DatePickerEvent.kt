package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest.RouteDateType
import java.util.Date

/**
 * Asks the route screen to open the date and time picker for a departure or arrival date, up to
 * the network's latest searchable date (none when null).
 */
data class DatePickerEvent(val routeDate: RouteDateType, val maxDateTime: Date?)
