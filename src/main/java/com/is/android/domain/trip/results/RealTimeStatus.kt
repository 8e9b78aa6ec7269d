package com.`is`.android.domain.trip.results

/**
 * Whether a passage time is real time or the timetable's (Schedule.realTime holds the name).
 */
enum class RealTimeStatus {
    REALTIME,
    THEORETIC
}
