package com.`is`.android.domain.trip.lastsearch

import com.`is`.android.data.remote.response.JourneysReponse
import com.`is`.android.domain.trip.TripParameter

/**
 * The last journeys found for each kind of journey (JourneyType), with the search that found them,
 * so the road map can show them again without searching.
 */
class LastTripSearchManager {

    private class LastTrip(val tripParameter: TripParameter?, val journeys: JourneysReponse)

    private val lastTrips = mutableMapOf<Int, LastTrip>()

    @Synchronized
    fun saveLastTrip(journeyType: Int, tripParameter: TripParameter?, journeys: JourneysReponse) {
        lastTrips[journeyType] = LastTrip(tripParameter, journeys)
    }

    /**
     * The last journeys of that kind; null when there are none or they were found for another
     * search than the one given.
     */
    @Synchronized
    fun getLastTrip(journeyType: Int, tripParameter: TripParameter?): JourneysReponse? {
        val last = lastTrips[journeyType] ?: return null
        if (tripParameter != null && last.tripParameter != null && tripParameter.localId != last.tripParameter.localId) return null
        return last.journeys
    }

    @Synchronized
    fun clear() = lastTrips.clear()
}
