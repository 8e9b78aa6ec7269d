/*
 * Data for one direction section header: the direction used for its label, an optional line for
 * the icon (null hides it), and the NextDeparture passed back when the header is tapped.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

class NextDepartureDirectionSectionAdapterItem(val scheduleDirection: ScheduleDirection,
                                               val line: Line? = null,
                                               val nextDeparture: NextDeparture) : NextDepartureAdapterInterface
