package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.Proximity
import com.calberio.sdk.result.Result

internal class GetCarSharingStationInfoUseCase(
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
     * Retrieves car sharing station information for a given place id and returns [ProximityItem] if successful.
     *
     * @param id the place id
     * @return [Result] containing [ProximityItem] if successful, else [Result.Error]
     */
    suspend operator fun invoke(id: String): Result<CarSharingStation> {
        // Two steps: fetch the station by id, then refresh its proximity data; an error from
        // either step is returned unchanged and the second step is skipped when the first fails.
        val result = placeRepository.getCarSharingStation(id)
        return when (result) {
            is Result.Success -> updateCarSharingStationDetail(result.data)
            is Result.Error -> result
        }
    }

    /**
     * Updates the car sharing station detail information for the given [Place.CarSharingStation].
     *
     * @param carSharingStation The [Place.CarSharingStation] object to update.
     * @return [Result] containing [ProximityItem] if successful, else [Result.Error]
     */
    private fun updateCarSharingStationDetail(carSharingStation: Place.CarSharingStation): Result<CarSharingStation> {
        // The repository result is expected to be a proximity place; any other subtype makes the
        // cast below throw instead of returning an error.
        val result = proximityRepository.updateProximityPlaceItem(carSharingStation)
        return when (result) {
            is Result.Success -> {
                val item = result.data as Proximity.ProximityPlace
                // Inside this block, place and distance are read from the refreshed item.
                with(item) {
                    // The true flag is passed on every refresh. The cast assumes a car sharing
                    // place always maps to a CarSharingStation, and a different mapping throws
                    // ClassCastException.
                    Result.Success(
                        place.toProximityItem(
                            resources,
                            operators,
                            proximities,
                            distance,
                            true,
                        ) as CarSharingStation,
                    )
                }
            }
            is Result.Error -> result
        }
    }
}
