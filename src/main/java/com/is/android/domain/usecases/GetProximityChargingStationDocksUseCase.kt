/*
 * Returns the docks of a cached charging station as DockItem rows, always wrapped in
 * Result.Success; an uncached id, a place that is not a charging station, or a null evses list all
 * yield an empty list.
 */
package com.`is`.android.domain.usecases

import com.calberio.model.core.data.place.Place
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.result.Result
import com.`is`.android.data.serveractionsviews.chargingstationdetail.DockItem
import com.`is`.android.data.serveractionsviews.chargingstationdetail.toChargingStation

class GetProximityChargingStationDocksUseCase(private val repository: ProximityRepository) {

    operator fun invoke(itemId: String): Result<List<DockItem>> {
        val proximityPlace = repository.getProximityPlaceItemFromCache(itemId)?.place
        return Result.Success(proximityPlace?.let { place ->
            when (place) {
                is Place.ChargingStation -> {
                    // Dock numbers start at 1: the evse at index 0 becomes dock 1 and the one at
                    // index 2 becomes dock 3.
                    place.evses?.mapIndexed { index, evse -> evse.toChargingStation(index + 1) }
                }
                else -> null
            }
        } ?: listOf())
    }
}
