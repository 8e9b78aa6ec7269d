package com.`is`.android.components.overlay

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.`is`.android.domain.schedules.vehiclejourney.Timetable

/**
 * The stops of a vehicle's course on the map.
 */
class TimetableOverlay(@Suppress("UNUSED_PARAMETER") context: Context?) : MapOverlay<Timetable>() {
    override fun positionOf(item: Timetable): LatLng? = item.position

    /** The course's vehicle journey and the stop area, as the timetable map selects a stop. */
    override fun keyOf(item: Timetable): String = item.vehicleJourney.toString() + "|" + item.stopareaid
}
