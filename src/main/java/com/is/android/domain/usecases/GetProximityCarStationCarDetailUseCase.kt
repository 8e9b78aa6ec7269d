/*
 * Builds the detail model for one vehicle of a cached car-sharing station. invoke finds the
 * station in the proximity cache and the vehicle by id, then resolves the brand against the
 * operator list read at construction. It fills at most one address row and splits the vehicle's
 * actions by type, keeping the first primary, every secondary and the first tertiary as
 * infoAction.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.type.StringResource
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.Place
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.R
import com.`is`.android.data.serveractionsviews.DetailInfoItem
import com.`is`.android.data.serveractionsviews.carstationdetail.ItemDetailInfo

internal class GetProximityCarStationCarDetailUseCase(
    private val repository: ProximityRepository,
    networkManager: AppNetworkManager,
) {
    private val brands = networkManager.network.operators

    operator fun invoke(proximityItemId: String, itemId: String): ItemDetailInfo {
        // Throws NullPointerException when the item is not cached, is not a CarSharingStation, or
        // has no vehicle whose id equals itemId.
        val carStation = repository.getProximityPlaceItemFromCache(proximityItemId)?.place as? Place.CarSharingStation ?: throw NullPointerException()
        val vehicle = carStation.vehicles?.find { it.id == itemId } ?: throw NullPointerException()

        val vehicleId = vehicle.id
        val vehicleName = vehicle.name
        val brand = brands.find { it.id == carStation.brandId }

        val latlng = carStation.latLng

        // With no address the info list is empty rather than holding a blank row.
        val info = carStation.address?.let { mutableListOf(DetailInfoItem(
            title = StringResource(R.string.address),
            value = StringResource(it),
        )) } ?: mutableListOf()

        // The vehicle's info goes into detailedDescription, while description is left null.
        val place = vehicle.info

        val primaryAction = vehicle.typeActions.find { it.type == Action.Type.PRIMARY }
        val secondaryActions = vehicle.typeActions.filter { it.type == Action.Type.SECONDARY }
        val tertiaryAction = vehicle.typeActions.find { it.type == Action.Type.TERTIARY }

        return ItemDetailInfo(
            id = vehicleId, name = vehicleName, description = null, detailedDescription = place, brand = brand, latLng = latlng, infoList = info,
            primaryAction = primaryAction, secondaryActions = secondaryActions, infoAction = tertiaryAction,
        )
    }
}
