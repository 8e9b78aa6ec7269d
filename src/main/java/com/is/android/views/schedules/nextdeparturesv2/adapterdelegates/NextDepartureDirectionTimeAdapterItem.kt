/*
 * One departure time row under a direction. It carries the NextDeparture, an optional direction
 * and an optional line, and passes displayLastMinutes up to NextDepartureBaseTimeAdapterItem.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureBaseTimeAdapterItem

class NextDepartureDirectionTimeAdapterItem(val nextDeparture: NextDeparture,
                                            val direction: ScheduleDirection?,
                                            val line: Line?,
                                            displayLastMinutes: Boolean) :
    NextDepartureBaseTimeAdapterItem(displayLastMinutes)
