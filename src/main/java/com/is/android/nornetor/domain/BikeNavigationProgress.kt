/*
 * Immutable snapshot of one bike navigation update: indices, snapped position, speed and remaining
 * distance and time.
 */
package com.`is`.android.nornetor.domain

import java.util.Date

data class BikeNavigationProgress(
    val created: Date,
    val currentIdx: Int,
    val nextIdx: Int,
    val prevIdx: Int,
    val snappedLocation: Pair<Double, Double>,
    val speed: Double,
    val distanceToArrival: Double,
    val timeToArrival: Long
)
