package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.homearoundme.data.model.aroundme.toAroundMeItemsComponent
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.Result

/**
 * UseCase responsible for retrieving a filtered list of [StopArea] based on the given latitude,
 * longitude, and distance parameters.
 *
 * @property repository Repository for accessing [ProximityRepository] functionality.
 * @property appNetworkManager [AppNetworkManager] instance for retrieving network information.
 * @property resources Android [Resources] instance.
 */
class GetFilteredStopAreaUseCase(
    private val repository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val resources: Resources,
) {

    /**
     * Read on each access so the filter uses the current network's operators and layouts.
     */
    private val operators: List<AppNetwork.Operator>
        get() = appNetworkManager.network.operators
    private val proximities: List<AppNetwork.Layouts.Proximity>
        get() = appNetworkManager.network.layouts.proximities
    /**
     * Retrieves a filtered list of [StopArea] based on the given latitude, longitude, and distance
     * parameters. Returns a [Result] object containing a list of filtered [StopArea].
     *
     * @param latLng The latitude and longitude coordinates.
     * @param distance The maximum distance a valid [StopArea] can be from the given location.
     * @return A [Result] object containing a list of filtered [StopArea].
     */
    internal suspend operator fun invoke(latLng: LatLng, distance: Int): Result<List<StopArea>> {
        // Only stop areas survive, and the bound is inclusive: with distance 500, a stop at
        // exactly 500 is kept and one at 501 is dropped. Any other item types in the list are
        // discarded.
        val data = repository.getProximityListComponent(latLng)
            .toAroundMeItemsComponent(resources, operators, proximities).list
            .filterIsInstance<StopArea>()
            .filter { stopArea -> stopArea.distance <= distance }

        // An empty result is reported as an error rather than an empty success, so callers must
        // treat NoDataException as "nothing nearby".
        return if (data.isNotEmpty()) {
            Result.Success(data)
        } else {
            Result.Error(NoDataException())
        }
    }
}
