/*
 * Builds the map items for all proximity components. It fetches them from the proximity repository
 * and, on success, converts each one with the current network operators, proximity layouts and
 * cached cluster levels. An error result is passed through unchanged.
 */
package com.calberio.homearoundme.domain

import com.calberio.core.data.network.AppNetworkManager
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.toMapProximityItem
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.result.Result

class GetAllProximityMapItemsUseCase(
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
) {

    /**
     * Read from the network manager on each access, so every invocation uses the network
     * configuration held at that moment.
     */
    private val operators: List<AppNetwork.Operator>
        get() = appNetworkManager.network.operators
    private val proximities: List<AppNetwork.Layouts.Proximity>
        get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(): Result<List<MapItem>> {
        val result = proximityRepository.getAllProximityMapComponent()
        return if (result is Result.Success) {
            val clusterLevels = proximityRepository.getCachedClusteringConfig()
            val resultItems = result.data.mapNotNull {
                // A component whose conversion throws is logged as a warning and dropped. One bad
                // component shortens the list rather than failing the whole result, which stays
                // Success even if empty.
                try {
                    it.toMapProximityItem(
                        operators,
                        proximities,
                        clusterLevels,
                    )
                } catch (e: Exception) {
                    Timber.w(e)
                    null
                }
            }
            Result.Success(resultItems)
        } else {
            result as Result.Error
        }
    }
}
