package com.`is`.android.views.schedules.stops.v2

import com.`is`.android.domain.network.location.stop.StopArea
import com.`is`.android.views.schedules.base.ScheduleAdapterItem

/**
 * A row of a stops list: a stop area (type 4 for a recent one, with its menu) or a state row.
 */
class StopsAdapterItem(type: Int, val stopArea: StopArea? = null) : ScheduleAdapterItem(type)
