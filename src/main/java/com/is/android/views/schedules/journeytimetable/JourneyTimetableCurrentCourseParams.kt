package com.`is`.android.views.schedules.journeytimetable

import com.`is`.android.domain.network.location.Destination

/**
 * What the current course tab shows: the vehicle journey of a line seen from a stop point. It travels
 * as JSON (JsonMapper) in the fragment's arguments, so every property has a default and a setter.
 */
class JourneyTimetableCurrentCourseParams(
    var stoppointid: String? = null,
    var lineId: String? = null,
    var lineMode: String? = null,
    var businessdate: String? = null,
    var operatorid: String? = null,
    var vehiclejourneyid: String? = null,
    var timestamp: String? = null,
    var currentDestination: Destination? = null
)
