/*
 * Wraps one SchedulesDirect as a direct departure row and passes displayLastMinutes up to the base
 * time item, where the holder reads it when formatting the time.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesDirect
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureBaseTimeAdapterItem

class NextDepartureDirectAdapterItem(var schedulesDirect: SchedulesDirect,
                                     displayLastMinutes: Boolean) : NextDepartureBaseTimeAdapterItem(displayLastMinutes)
