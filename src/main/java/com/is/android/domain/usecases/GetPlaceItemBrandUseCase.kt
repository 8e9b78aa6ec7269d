/*
 * Looks up which operator of the current network brands a place that is already in the proximity
 * cache.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.data.network.AppNetworkManager
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.repository.proximity.data.ProximityRepository

class GetPlaceItemBrandUseCase(
    private val repository: ProximityRepository,
    networkManager: AppNetworkManager
) {

    /**
     * Read once when the use case is built, from the network the manager holds at that moment.
     */
    private val brands = networkManager.network.operators

    operator fun invoke(itemId: String): AppNetwork.Operator? {
        val proximityItem = repository.getProximityPlaceItemFromCache(itemId)
        val branded = proximityItem?.place as? Place.Branded

        // If the item is not cached or its place is not Place.Branded, every operator id is
        // compared with null.
        return brands.firstOrNull { it.id == branded?.brandId }
    }
}
