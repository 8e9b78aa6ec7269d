/*
 * Returns the vehicles of a car-sharing station as CarVehicleItem rows, looked up by place id.
 * Both invoke overloads first read the place cached in the repository. The suspend overload falls
 * back to fetching the proximity list around a position. Both hand the place to
 * convertToCarVehicleItem, which yields an empty list when no car-sharing station is found.
 */
package com.`is`.android.domain.usecases

import com.google.android.gms.maps.model.LatLng
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.Proximity
import com.`is`.android.data.serveractionsviews.carstationdetail.CarVehicleItem

class GetProximityCarStationCarVehiclesUseCase(private val repository: ProximityRepository) {

    operator fun invoke(itemId: String): List<CarVehicleItem> {
        val proximityPlace = repository.getProximityPlaceItemFromCache(itemId)?.place
        return convertToCarVehicleItem(proximityPlace as? Place.CarSharingStation)
    }

    suspend operator fun invoke(latLng: LatLng, itemId: String): List<CarVehicleItem> {
        val proximityItem = repository.getProximityPlaceItemFromCache(itemId)?.place
        // A cached car-sharing station returns at once, while a cached place of any other type
        // still goes on to the network lookup below.
        proximityItem?.let { place ->
            if (place is Place.CarSharingStation) {
                return convertToCarVehicleItem((place as? Place.CarSharingStation))
            }
        }
        // Only ProximityPlace entries are searched, matched by place id; no match or a place that
        // is not a station gives an empty list.
        val listComponent = repository.getProximityListComponent(latLng)
        val proximityItemList = listComponent.proximities.filterIsInstance<Proximity.ProximityPlace>()
        return convertToCarVehicleItem(proximityItemList.find { it.place.id == itemId }?.place as? Place.CarSharingStation)
    }

    private fun convertToCarVehicleItem(carStation: Place.CarSharingStation?): List<CarVehicleItem> {
        return carStation?.let { station ->
            station.vehicles?.mapNotNull { vehicle ->
                try {
                    vehicle.run {
                        CarVehicleItem(
                            id = id, name = name, description = category, distance = distance
                        )
                    }
                } catch (e: Exception) {
                    Timber.w(e)
                    null
                }
            }
        } ?: listOf()
    }
}
