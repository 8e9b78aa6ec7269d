/*
 * Fetches a parking place by id, refreshes its proximity data and turns it into a Park display
 * item. invoke asks PlaceRepository for the place, and on success updateParking passes it to
 * ProximityRepository. The ProximityPlace that comes back is mapped using the current network
 * operators and proximity layouts. An error from either repository is returned unchanged, so the
 * caller sees the first failure.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources

import com.calberio.core.data.network.AppNetworkManager
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.Proximity
import com.calberio.sdk.result.Result

class GetParkingInfoUseCase(
    private val resources: Resources,
    private val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager
) {
    /**
     * These getters read AppNetworkManager's network on every access, so each mapping uses
     * whatever network is current at call time.
     */
    private val operators: List<AppNetwork.Operator>
        get() = appNetworkManager.network.operators
    private val proximities: List<AppNetwork.Layouts.Proximity>
        get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(id: String): Result<Park> {
        return when (val park = placeRepository.getParking(id)) {
            is Result.Success -> {
                updateParking(park.data)
            }
            is Result.Error -> park
        }
    }

    private fun updateParking(place: Place.Park): Result<Park> {
        return when (val result = proximityRepository.updateProximityPlaceItem(place)) {
            is Result.Success -> {
                // The Success data is taken as the ProximityPlace variant, whose place and
                // distance both feed the mapping below.
                val proximityPlace = result.data as Proximity.ProximityPlace
                // The trailing true is an extra argument that GetProximityDetailedItemUseCase
                // leaves out when it calls toProximityItem.
                Result.Success(
                    proximityPlace.place.toProximityItem(
                        resources,
                        operators,
                        proximities,
                        proximityPlace.distance,
                        true
                    ) as Park
                )
            }
            is Result.Error -> result
        }
    }

}
