/*
 * Wraps a remote data source for airports, flight schedules and stop-point directions, returning
 * each Result unchanged but logging Error results as warnings. Only the airport list is kept in
 * memory. getCachedAirports serves the stored list when one exists and otherwise falls through to
 * a network load that stores any Success. clearAirportCachedItems drops the list, so the next
 * cached read reloads it.
 */
package com.`is`.android.data.schedules

import com.calberio.log.Timber
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.Result.Error
import com.calberio.sdk.result.Result.Success
import com.`is`.android.data.schedules.model.AirportResponse
import com.`is`.android.data.schedules.model.FlightSchedulesResponse
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection

class ScheduleRepository constructor(private val remoteDataSource: ScheduleRemoteDataSource) {

    /**
     * Null means nothing has been loaded yet or the list was cleared; an Error result never
     * overwrites it, so an earlier list survives a failed refresh.
     */
    private var cachedAirportItems: List<AirportResponse>? = null

    suspend fun getCachedAirports(): Result<List<AirportResponse>> = cachedAirportItems?.let {
        Success(
            it
        )
    } ?: getAirports()

    /**
     * Always goes to the network, even when a list is already cached, and a Success replaces the
     * stored list.
     */
    suspend fun getAirports(): Result<List<AirportResponse>> = getAndCacheAirports()

    private suspend fun getAndCacheAirports(): Result<List<AirportResponse>> {
        return remoteDataSource.loadAirports().also {
            if (it is Success) {
                setCachedAirportItems(it.data)
            } else if (it is Error) {
                Timber.w(it.exception.cause, it.exception.localizedMessage)
            }
        }
    }

    private fun setCachedAirportItems(items: List<AirportResponse>) {
        cachedAirportItems = items
    }

    fun clearAirportCachedItems() {
        cachedAirportItems = null
    }

    suspend fun getFlightSchedules(airportId: String): Result<FlightSchedulesResponse> {
        return remoteDataSource.loadFlightSchedules(airportId).also {
            if (it is Error) {
                Timber.w(it.exception.cause, it.exception.localizedMessage)
            }
        }
    }


    /**
     * stopPoints defaults to false and is passed through to the data source unchanged.
     */
    suspend fun getStopPointDirections(lineId: String, stopPoints: Boolean = false): Result<List<ScheduleDirection>> {
        return remoteDataSource.loadStopPointDirections(lineId, stopPoints).also {
            if (it is Error) {
                Timber.w(it.exception.cause, it.exception.localizedMessage)
            }
        }
    }

}
