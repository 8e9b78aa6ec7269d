/*
 * Converts map bounds into a quadtree box, with latitude as x and longitude as y and the southwest
 * corner as bottom-left.
 */
@file:JvmName("MapQuadTreeKt")

package com.calberio.homearoundme.tools.quadtree

import com.google.android.gms.maps.model.LatLngBounds
import com.calberio.homearoundme.tools.quadtree.math.BoundingBox
import com.calberio.homearoundme.tools.quadtree.math.Point

fun LatLngBounds.toBoundingBox(): BoundingBox {
    return BoundingBox(Point(southwest.latitude, southwest.longitude), Point(northeast.latitude, northeast.longitude))
}
