/*
 * Builds the detail model for one dock of a cached bike-sharing station. invoke finds the station
 * in the proximity repository cache and picks the dock by id. It turns the dock's battery, status
 * and lock flag into three label/value rows and splits the dock's actions by type. The operator
 * list used to resolve the station's brand is read once, when the use case is constructed.
 */
package com.`is`.android.domain.usecases

import android.content.res.Resources
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.type.StringResource
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.Place
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.R
import com.`is`.android.data.serveractionsviews.DetailInfoItem
import com.`is`.android.data.serveractionsviews.carstationdetail.ItemDetailInfo

internal class GetProximityBikeStationBikeDetailUseCase(
    private val repository: ProximityRepository,
    networkManager: AppNetworkManager,
    private val resources: Resources,
) {
    /**
     * Read from the network manager once at construction, and every later invoke reuses this
     * reference.
     */
    private val brands = networkManager.network.operators

    operator fun invoke(proximityItemId: String, itemId: String): ItemDetailInfo {
        // Throws NullPointerException when the item is not cached or its place is not a
        // BikeSharingStation, so callers must pass ids already in the cache.
        val bikeStation = repository.getProximityPlaceItemFromCache(proximityItemId)?.place as? Place.BikeSharingStation ?: throw NullPointerException()
        val dock = bikeStation.docks?.find { it.id == itemId } ?: throw NullPointerException()

        // A missing bike id or name becomes an empty string instead of failing.
        val bikeId = dock.bikeId ?: ""
        val bikeName = dock.bikeName ?: ""
        val brand = brands.find { it.id == bikeStation.brandId }

        val latlng = bikeStation.latLng

        val title = "${resources.getString(R.string.transport_bikestation_bike_title)} ${dock.name}"
        // Battery shows as a percentage, so a null batteryValue reads "0%".
        val info = mutableListOf(
            DetailInfoItem(
                title = StringResource(R.string.free_floating_vehicle_autonomy),
                value = StringResource("${dock.batteryValue ?: 0}%"),
            ),
            DetailInfoItem(
                title = StringResource(R.string.free_floating_vehicle_status),
                value = StringResource(resources.getString(
                    when (dock.status) {
                        Place.BikeSharingStation.Dock.Status.DOCK_AVAILABLE -> R.string.bike_station_item_dock_available
                        Place.BikeSharingStation.Dock.Status.MAINTENANCE -> R.string.bike_station_item_bike_maintenance
                        Place.BikeSharingStation.Dock.Status.BIKE_AVAILABLE -> R.string.transport_vehiclestation_bike_available
                        Place.BikeSharingStation.Dock.Status.DISCONNECTED,
                        Place.BikeSharingStation.Dock.Status.IN_ERROR,
                        Place.BikeSharingStation.Dock.Status.UNKNOWN -> null
                    } ?: R.string.error_generic)),
            ),
            DetailInfoItem(
                title = StringResource(R.string.transport_vehiclestation_bike_state),
                value = StringResource(if (dock.secured == true) R.string.transport_vehiclestation_bike_locked else R.string.transport_vehiclestation_bike_unlocked)
            )
        )

        // Only the first PRIMARY and first TERTIARY actions are kept, while every SECONDARY action
        // is passed on. The tertiary one becomes infoAction.
        val primaryAction = dock.typeActions.find { it.type == Action.Type.PRIMARY }
        val secondaryActions = dock.typeActions.filter { it.type == Action.Type.SECONDARY }
        val tertiaryAction = dock.typeActions.find { it.type == Action.Type.TERTIARY }

        return ItemDetailInfo(
            id = bikeId, name = bikeName, description = title, brand = brand, latLng = latlng, infoList = info,
            primaryAction = primaryAction, secondaryActions = secondaryActions, infoAction = tertiaryAction,
        )
    }
}
