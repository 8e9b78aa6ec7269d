package com.`is`.android.domain.schedules.timesheet

import com.google.gson.annotations.SerializedName
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopArea
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection

/**
 * The timetable of a line at a stop area for a day. type says which part is filled: SCHEDULE (by
 * terminus shown, hour by hour), DIRECTION_SCHEDULE (one direction), FREQUENCY (a vehicle every n
 * minutes) or DIRECT (the trips to another stop area).
 */
data class TimesheetV2(
    @SerializedName("type") val type: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("line") val line: Line? = null,
    @SerializedName("stopArea") val stopArea: StopArea? = null,
    @SerializedName("schedules") val schedules: List<TimesheetSchedule>? = null,
    @SerializedName("frequencies") val frequencies: List<TimesheetFrequency>? = null,
    @SerializedName("direct") val direct: TimesheetDirect? = null,
    @SerializedName("notes") val notes: List<TimesheetNote>? = null
) {

    /**
     * The frequency block of that terminus; with orFirst, the first block when none matches.
     */
    fun getFrequencyForDestination(destinationDisplay: String?, orFirst: Boolean): TimesheetFrequency? =
        frequencies?.firstOrNull { it.destinationDisplay.equals(destinationDisplay, true) }
            ?: if (orFirst) frequencies?.firstOrNull() else null

    /**
     * The schedule of that terminus, else the first one.
     */
    fun getScheduleForDestination(destinationDisplay: String?): TimesheetSchedule? =
        schedules?.firstOrNull { it.destinationDisplay.equals(destinationDisplay, true) } ?: schedules?.firstOrNull()

    /**
     * Whether a schedule or a frequency block of this timetable goes to that terminus.
     */
    fun containsDestination(destinationDisplay: String?): Boolean =
        schedules.orEmpty().any { it.destinationDisplay.equals(destinationDisplay, true) } ||
            frequencies.orEmpty().any { it.destinationDisplay.equals(destinationDisplay, true) }

    /**
     * The schedule of the direction (OUTWARD or RETURN), else the first one.
     */
    fun getScheduleForDirection(direction: ScheduleDirection?): TimesheetSchedule? =
        schedules?.firstOrNull { direction != null && it.direction.equals(direction.direction, true) } ?: schedules?.firstOrNull()
}

/**
 * The departures towards one terminus (or in one direction), hour by hour.
 */
data class TimesheetSchedule(
    @SerializedName("direction") val direction: String? = null,
    @SerializedName("destinationDisplay") val destinationDisplay: String? = null,
    @SerializedName("destinationDisplays") val destinationDisplays: List<TimesheetDestinationDisplay> = emptyList(),
    @SerializedName("first") val first: TimesheetPeriodStartEnd? = null,
    @SerializedName("last") val last: TimesheetPeriodStartEnd? = null,
    @SerializedName("hours") val hours: List<TimesheetHour> = emptyList()
)

/**
 * A terminus the vehicles of a schedule may show.
 */
data class TimesheetDestinationDisplay(
    @SerializedName("destinationDisplay") val destinationDisplay: String? = null,
    @SerializedName("display") val display: String? = null
)

/**
 * The departures of one hour; hour may be 24 or more for services past midnight.
 */
data class TimesheetHour(
    @SerializedName("hour") val hour: Int = 0,
    @SerializedName("minutes") val minutes: List<TimesheetMinute> = emptyList()
)

/**
 * One departure of an hour: its minute, the minute as shown (departure, e.g. "03"), the notes it carries (ids of the
 * timesheet's notes) and whether it is the next one.
 */
data class TimesheetMinute(
    @SerializedName("minute") val minute: Int = 0,
    @SerializedName("departure") val departure: String? = null,
    @SerializedName("realtime") val realtime: Int = 0,
    @SerializedName("noteIds") val noteIds: List<String> = emptyList(),
    @SerializedName("destinationDisplay") val destinationDisplay: String? = null,
    @SerializedName(value = "isNextDepartureTime", alternate = ["nextDepartureTime"]) val isNextDepartureTime: Boolean = false
)

/**
 * The departures towards one terminus given as frequencies.
 */
data class TimesheetFrequency(
    @SerializedName("destinationDisplay") val destinationDisplay: String? = null,
    @SerializedName("first") val first: TimesheetPeriodStartEnd? = null,
    @SerializedName("last") val last: TimesheetPeriodStartEnd? = null,
    @SerializedName("periods") val periods: List<TimesheetPeriod> = emptyList()
)

/**
 * A vehicle every frequency minutes between start and end (either may be open).
 */
data class TimesheetPeriod(
    @SerializedName("start") val start: TimesheetPeriodStartEnd? = null,
    @SerializedName("end") val end: TimesheetPeriodStartEnd? = null,
    @SerializedName("frequency") val frequency: Int = 0,
    @SerializedName(value = "isNextDepartureTime", alternate = ["nextDepartureTime"]) val isNextDepartureTime: Boolean = false
)

/**
 * A time of day as hour (possibly 24 or more past midnight) and minute.
 */
data class TimesheetPeriodStartEnd(
    @SerializedName("hour") val hour: Int = -1,
    @SerializedName("minute") val minute: Int = -1
)

/**
 * The trips from a stop area to another.
 */
data class TimesheetDirect(
    @SerializedName("destinationDisplay") val destinationDisplay: String? = null,
    @SerializedName("direction") val direction: String? = null,
    @SerializedName("first") val first: TimesheetPeriodStartEnd? = null,
    @SerializedName("last") val last: TimesheetPeriodStartEnd? = null,
    @SerializedName("times") val times: List<TimesheetTime> = emptyList()
)

/**
 * One trip to the other stop area: departure and arrival (ISO 8601), its duration in minutes, its
 * line, and whether it goes there directly or by bus.
 */
data class TimesheetTime(
    @SerializedName("departure") val departure: String? = null,
    @SerializedName("arrival") val arrival: String? = null,
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("line") val line: Line = Line(),
    @SerializedName("vehiclejourneyname") val vehiclejourneyname: String? = null,
    @SerializedName("isBus") val isBus: Boolean = false,
    @SerializedName("isDirect") val isDirect: Boolean = false,
    @SerializedName(value = "isNextDepartureTime", alternate = ["nextDepartureTime"]) val isNextDepartureTime: Boolean = false
)

/**
 * A note of a timetable: its code, shown by the departures it concerns, and its text.
 */
data class TimesheetNote(
    @SerializedName("id") val id: String? = null,
    @SerializedName("text") val text: String? = null
)
