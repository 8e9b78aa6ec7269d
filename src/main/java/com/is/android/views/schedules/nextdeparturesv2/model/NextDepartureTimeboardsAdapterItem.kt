package com.`is`.android.views.schedules.nextdeparturesv2.model

import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesDirect
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

/** A train of a station's departures board. */
class NextDepartureTimeboardsAdapterItem(val schedulesDirect: SchedulesDirect) : NextDepartureAdapterInterface
