/*
 * Holds a longitude/latitude rectangle, later sent as the map request's bbox.
 */
package com.`is`.android.views.thematicmap.model

data class BoundingBox(
    val minLongitude: Double,
    val minLatitude: Double,
    val maxLongitude: Double,
    val maxLatitude: Double,
)
