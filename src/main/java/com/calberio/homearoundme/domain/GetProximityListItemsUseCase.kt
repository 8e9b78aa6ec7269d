/*
 * Fetches the proximity list component around a location and converts it into an
 * AroundMeItemsComponent, using resources and the operators and proximity layouts current at call
 * time.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources

import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.homearoundme.data.model.aroundme.AroundMeItemsComponent
import com.calberio.homearoundme.data.model.aroundme.toAroundMeItemsComponent
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.proximity.data.ProximityRepository

class GetProximityListItemsUseCase(
    private val repository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val resources: Resources
) {

    private val operators: List<AppNetwork.Operator>
        get() = appNetworkManager.network.operators
    private val proximities: List<AppNetwork.Layouts.Proximity>
        get() = appNetworkManager.network.layouts.proximities


    /**
     * limit defaults to 40 and may be null. It is passed to the repository unchanged, so what null
     * means is up to the repository.
     */
    suspend operator fun invoke(location: LatLng, limit: Int? = 40): AroundMeItemsComponent {
        val listComponent = repository.getProximityListComponent(location, limit)
        return listComponent.toAroundMeItemsComponent(
            resources = resources,
            operators = operators,
            layoutProximities = proximities
        )
    }
}
