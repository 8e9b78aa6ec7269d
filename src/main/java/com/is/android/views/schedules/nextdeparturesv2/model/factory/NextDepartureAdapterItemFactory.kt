package com.`is`.android.views.schedules.nextdeparturesv2.model.factory

import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesStopArea
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.model.NextDepartureDisplayTimeAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.model.NextDepartureTimeboardsAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

/**
 * Turns the next departures of a stop area into list rows: the trains of its departures board, its
 * direct departures, then for each line the title of each direction followed by its times, and the
 * departures of each destination display.
 */
class NextDepartureAdapterItemFactory {

    /**
     * A direction given keeps only the directions of that name, when the line has any; otherwise all
     * are kept.
     */
    @JvmOverloads
    fun getAdapterItems(stopArea: SchedulesStopArea, displayLastMinutes: Boolean, direction: String? = null): List<NextDepartureAdapterInterface> {
        val items = mutableListOf<NextDepartureAdapterInterface>()
        stopArea.departures.orEmpty().filter { it.time != null }.forEach { items.add(NextDepartureTimeboardsAdapterItem(it)) }
        stopArea.directs.orEmpty().filter { it.time != null }.forEach { items.add(NextDepartureDirectAdapterItem(it, displayLastMinutes)) }
        stopArea.lines.orEmpty().forEach { lineDirections ->
            val line = lineDirections.line
            val directions = lineDirections.directions.orEmpty()
            val kept = directions.filter { direction != null && it.direction == direction }.ifEmpty { directions }
            kept.forEach { scheduleDirection ->
                val times = scheduleDirection.times.orEmpty()
                if (times.isEmpty()) return@forEach
                items.add(NextDepartureDirectionSectionAdapterItem(scheduleDirection, line, times.first()))
                times.forEach { items.add(NextDepartureDirectionTimeAdapterItem(it, scheduleDirection, line, displayLastMinutes)) }
            }
            lineDirections.displays.orEmpty().forEach { display ->
                items.add(NextDepartureDisplayTimeAdapterItem(NextDepartures().apply {
                    stopareaid = stopArea.id
                    stopareaname = stopArea.name
                    subnetworkname = line?.subnetworkname
                    nextdepartures = display.times.orEmpty()
                }))
            }
        }
        return items
    }
}
