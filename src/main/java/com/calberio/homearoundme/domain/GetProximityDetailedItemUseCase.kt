/*
 * Builds one ProximityItem for an id, trying the repository cache first and falling back to a
 * fresh nearby-list query. On a cache hit, the cached place and distance are mapped with the
 * current operators and proximity layouts. Otherwise GetProximityListItemsUseCase runs at the
 * user's location and its list is searched for the id. If nothing matches, a NoDataException error
 * is returned.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources

import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.Result

class GetProximityDetailedItemUseCase(
    private val getProximityList: GetProximityListItemsUseCase,
    private val repository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val resources: Resources
) {

    private val operators: List<AppNetwork.Operator>
        get() = appNetworkManager.network.operators
    private val proximities: List<AppNetwork.Layouts.Proximity>
        get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(id: String, userLocation:LatLng): Result<ProximityItem> {
        val item = repository.getProximityPlaceItemFromCache(id)
        return if (item != null) {
            val proximityItem =
                item.place.toProximityItem(resources, operators, proximities, item.distance)

            Result.Success(proximityItem)
        } else {
            // Not cached: look the item up among the nearest proximity items
            val mutiProximityItem = getProximityList(userLocation,5)
            // A match whose type is not ProximityItem becomes null through the safe cast and is
            // treated like no match.
            val proximityItem = mutiProximityItem.list.firstOrNull { it.id == id } as? ProximityItem

            return if(proximityItem !=null){
                return Result.Success(proximityItem)
            } else{
                Result.Error(NoDataException("Find a way to always have a proximity Item"))
            }

        }

    }
}
