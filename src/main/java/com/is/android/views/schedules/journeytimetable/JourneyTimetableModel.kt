/*
 * Wraps a list of timetables that can be replaced after construction.
 */
package com.`is`.android.views.schedules.journeytimetable

import com.`is`.android.domain.schedules.vehiclejourney.Timetable

class JourneyTimetableModel(var timetables : List<Timetable>)
