/*
 * Loads proximity points inside map bounds for a context, which defaults to the home context, and
 * turns them into MapItems. On success it reads the cached clustering config once. It then
 * converts each point with that config and the current operators and layouts. A repository error
 * is returned unchanged.
 */
package com.calberio.homearoundme.domain

import com.google.android.gms.maps.model.LatLngBounds
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.toMapProximityItem
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.result.Result

class GetProximityMapItemsInBoundUseCase(
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager
) {
    private val operators: List<AppNetwork.Operator>
        get() = appNetworkManager.network.operators
    private val proximities: List<AppNetwork.Layouts.Proximity>
        get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(
        bounds: LatLngBounds,
        proximityContext: ProximityContext = ProximityContext.PROXIMITY_HOME
    ): Result<List<MapItem>> {
        return when (val result = proximityRepository.getProximityMapComponent(bounds, proximityContext)) {
            is Result.Success -> {
                // Read once before mapping, so every point in this call is converted with the same
                // clustering config.
                val cachedClusteringConfig = proximityRepository.getCachedClusteringConfig()
                // Points that fail to convert are logged and skipped
                Result.Success(result.data.mapNotNull {
                    try {
                        it.toMapProximityItem(operators, proximities, cachedClusteringConfig)
                    } catch (ex: Exception) {
                        Timber.w(ex)
                        // Returning null lets mapNotNull drop the point. For example, 10 points
                        // with one failing yield 9 items instead of an error.
                        null
                    }
                })
            }
            is Result.Error -> result
        }
    }
}
