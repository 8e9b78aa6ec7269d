package com.`is`.android.views.schedules.stops

import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopArea

/** Told which stop of a line the user chose. */
interface OnStopAreaClickedListener {
    fun onStopAreaClicked(line: Line, stopArea: StopArea)
}
