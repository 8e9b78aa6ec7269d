/*
 * Fetches proximity map points for a location and context from the repository and turns each into
 * a MapItem, using the operators and proximity layouts of the current app network. A successful
 * result keeps only the points that convert, and an error result is handed back unchanged.
 */
package com.calberio.homearoundme.domain

import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.toMapProximityItem
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.result.Result

class GetProximityMapItemsUseCase(
    private val repository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager
) {

    /**
     * Getters with no backing field, so each read goes back to appNetworkManager.network instead
     * of a copy taken at construction.
     */
    private val operators: List<AppNetwork.Operator> get() = appNetworkManager.network.operators
    private val proximities: List<AppNetwork.Layouts.Proximity> get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(
        latLng: LatLng,
        context: ProximityContext = ProximityContext.PROXIMITY_HOME
    ): Result<List<MapItem>> {
        return when (val proximitiesResult = repository.getProximityMapComponent(latLng, context)) {
            is Result.Success -> {
                // If every point fails to convert, the caller still gets a Success holding an
                // empty list, not an error.
                Result.Success(proximitiesResult.data.mapNotNull {
                    try {
                        // Both getters run again for each point, so a network change during the
                        // mapping can show up part way through.
                        it.toMapProximityItem(operators, proximities)
                    } catch (e: Exception) {
                        // points that can't be converted are logged and skipped
                        Timber.w(e)
                        null
                    }
                })
            }

            is Result.Error -> proximitiesResult
        }
    }
}
