package com.`is`.android.views.schedules.stops

import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection

/** Told which stop point of a line the user chose, with the line's directions and the one shown. */
interface OnStopPointClickedListener {
    fun onStopPointClicked(
        line: Line?,
        stopPoint: StopPoint?,
        scheduleDirectionList: List<@JvmSuppressWildcards ScheduleDirection>?,
        currentScheduleDirection: ScheduleDirection?
    )
}
