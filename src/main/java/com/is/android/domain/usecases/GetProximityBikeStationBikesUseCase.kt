/*
 * Turns the docks of a cached bike-sharing station into list items, one for each dock that
 * converts without an exception. It returns an empty list when the station is not cached, is
 * another kind of place, or has no docks.
 */
package com.`is`.android.domain.usecases

import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.Place
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.R
import com.`is`.android.data.serveractionsviews.bikestationdetail.BikeStationItem

class GetProximityBikeStationBikesUseCase(private val repository: ProximityRepository) {

    operator fun invoke(itemId: String): List<BikeStationItem> {
        val station = repository.getProximityPlaceItemFromCache(itemId)?.place as? Place.BikeSharingStation ?: return listOf()
        return station.docks?.mapNotNull { dock ->
            try {
                when(dock.status) {
                    // An available bike needs both bikeName and batteryValue. If either is null,
                    // the !! throws, the catch below logs it, and mapNotNull drops that dock from
                    // the result.
                    Place.BikeSharingStation.Dock.Status.BIKE_AVAILABLE ->
                        BikeStationItem.Available(dock.id, station.id, dock.name, dock.bikeName!!, dock.batteryValue!!, dock.typeActions.find { it.type == Action.Type.PRIMARY })
                    else ->
                        BikeStationItem.Unavailable(
                            id = dock.id,
                            stationId = station.id,
                            name = dock.name,
                            description = dock.bikeName ?: "",
                            reasonRes = when(dock.status) {
                                // Only dock-available and maintenance carry a reason; any other
                                // non-available status gives a null reasonRes.
                                Place.BikeSharingStation.Dock.Status.DOCK_AVAILABLE -> R.string.bike_station_item_dock_available
                                Place.BikeSharingStation.Dock.Status.MAINTENANCE -> R.string.bike_station_item_bike_maintenance
                                else -> null
                            }
                        )
                }
            } catch (e : Exception) {
                Timber.w(e)
                null
            }
        } ?: listOf()
    }
}
