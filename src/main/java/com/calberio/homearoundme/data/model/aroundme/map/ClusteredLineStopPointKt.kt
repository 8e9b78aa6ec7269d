/*
 * Converts a core clustered stop point to its map model. The mode is matched by enum name, so
 * Modes.valueOf throws IllegalArgumentException when no constant has that name.
 */
@file:JvmName("ClusteredLineStopPointKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.transport.Modes

fun Point.ClusteredLineStopPoint.toLineStopPoint(
    categories: List<AppNetwork.Layouts.Proximity.Category>
) = ClusteredLineStopPoint(
    id = this.id,
    latLng = this.latLng,
    mode = Modes.valueOf(this.mode.toString()),
    categories = categories
)
