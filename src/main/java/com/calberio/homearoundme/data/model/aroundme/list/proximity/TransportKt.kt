/*
 * Converts place models into proximity list items, spreading the actions triple in order into
 * primary, secondary and info actions and wrapping each transport line. Lines whose wrapping
 * throws are logged and dropped, so one bad line leaves the rest of the stop intact.
 */
@file:JvmName("TransportKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Modes

fun Place.ClusteredLineStopPoint.toLineStopPoint(
    distance: Int,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>
): ClusteredLineStopPoint {
    return ClusteredLineStopPoint(
        this@toLineStopPoint.id,
        distance,
        this@toLineStopPoint.latLng,
        actions.first,
        actions.second,
        actions.third,
        categories,
        false,
        Modes.valueOf(this@toLineStopPoint.mode.toString()),
        this@toLineStopPoint.name,
        this@toLineStopPoint.lines.mapNotNull { line ->
            try {
                Transport.Line(line.line)
            } catch (e: Exception) {
                // Logged as a warning; returning null lets mapNotNull skip this line.
                Timber.w(e)
                null
            }
        },
        this@toLineStopPoint.stopPoint
    )
}

fun Place.StopArea.toLineStopPoint(
    distance: Int,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>
): StopArea {
    // fetchedMoreInfo keeps its default of false, matching the false passed explicitly for
    // clustered points.
    return StopArea(
        this@toLineStopPoint.id,
        distance,
        this@toLineStopPoint.latLng,
        actions.first,
        actions.second,
        actions.third,
        categories,
        name = this@toLineStopPoint.name,
        city = this@toLineStopPoint.city,
        mode = Modes.valueOf(this@toLineStopPoint.mode.toString()),
        lines = this@toLineStopPoint.lines.mapNotNull { line ->
            try {
                Transport.Line(line)
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }
    )
}
