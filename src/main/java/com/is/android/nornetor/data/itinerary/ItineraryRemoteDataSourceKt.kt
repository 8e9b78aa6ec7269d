/*
 * Checks whether the first bike section has exactly instructionsCount instructions, ignoring
 * shared-bike pickup, drop-off, station-reached and via-location steps. A missing bike section or
 * missing instructions yields false.
 */
@file:JvmName("ItineraryRemoteDataSourceKt")

package com.`is`.android.nornetor.data.itinerary

import fr.nornetor.core.itinerary.Itinerary

fun Itinerary.isValid(instructionsCount: Int): Boolean {
    sections.firstOrNull { it.isBike() }?.bikeDetails?.instructions?.run {
        if (filter {
                it.type != "TAKE_SHARED_BIKE" &&
                        it.type != "DROP_SHARED_BIKE" &&
                        it.type != "REACHED_THE_STATION" &&
                        it.type != "REACH_VIA_LOCATION"
            }.size == instructionsCount
        ) {
            return true
        }
    }
    return false
}
