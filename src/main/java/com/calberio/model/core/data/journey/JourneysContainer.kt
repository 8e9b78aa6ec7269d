package com.calberio.model.core.data.journey

import com.calberio.model.core.data.place.Place
import java.util.Date

/**
 * This class is wrapping Journeys response.
 */
data class JourneysContainer(val id: String,
                             val nextStartDate: Date?,
                             val previousArrivalDate: Date?,
                             val from: Place.StopPoint,
                             val to: Place.StopPoint,
                             val journeys: List<Journey>)
