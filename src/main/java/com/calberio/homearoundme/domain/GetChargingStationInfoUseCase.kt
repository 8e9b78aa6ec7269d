package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.Proximity
import com.calberio.sdk.result.Result

internal class GetChargingStationInfoUseCase(
    private val resources: Resources,
    private val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
) {

    /**
     * Read on each access so a change of network is picked up by the next call.
     */
    private val operators: List<AppNetwork.Operator>
        get() = appNetworkManager.network.operators
    private val proximities: List<AppNetwork.Layouts.Proximity>
        get() = appNetworkManager.network.layouts.proximities

    /**
     * Retrieves charging station information for a given place and returns [ProximityItem] if successful.
     *
     * @param id the id of place representing a charging station
     * @return [Result] containing a [ChargingStation] if successful, else [Result.Error].
     */
    suspend operator fun invoke(id: String): Result<ChargingStation> {
        // Two steps: fetch the station by id, then refresh its proximity data; an error from
        // either step is returned unchanged and the second step is skipped when the first fails.
        val result = placeRepository.getChargingStation(id)
        return when (result) {
            is Result.Success -> updateChargingStationDetail(result.data)
            is Result.Error -> result
        }
    }

    /**
     * Updates the charging station detail information for a given [Place.ChargingStation].
     *
     * @param chargingStation the [Place.ChargingStation] to be updated
     * @return [Result] containing a [ChargingStation] if successful, else [Result.Error].
     */
    private fun updateChargingStationDetail(chargingStation: Place.ChargingStation): Result<ChargingStation> {
        // The repository result is expected to be a proximity place; any other subtype makes the
        // cast below throw instead of returning an error.
        val result = proximityRepository.updateProximityPlaceItem(chargingStation)
        return when (result) {
            is Result.Success -> {
                val item = result.data as Proximity.ProximityPlace
                // Inside this block, place and distance are read from the refreshed item.
                with(item) {
                    // The true flag is passed on every refresh. The cast assumes a charging place
                    // always maps to a ChargingStation, and a different mapping throws
                    // ClassCastException.
                    Result.Success(
                        place.toProximityItem(
                            resources,
                            operators,
                            proximities,
                            distance,
                            true,
                        ) as ChargingStation,
                    )
                }
            }
            is Result.Error -> result
        }
    }
}
