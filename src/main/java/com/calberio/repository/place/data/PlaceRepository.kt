/*
 * Looks up car-sharing stations, parks and charging stations by id through a remote data source
 * obtained from Koin. Each successful payload is converted into its model type, and any error
 * result is passed through as is.
 */
package com.calberio.repository.place.data

import com.calberio.model.core.data.place.Place.CarSharingStation
import com.calberio.model.core.data.place.Place.ChargingStation
import com.calberio.model.core.data.place.Place.Park
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.Result.Error
import com.calberio.sdk.result.Result.Success
import com.calberio.webservice.core.data.place.toCarSharingStation
import com.calberio.webservice.core.data.place.toChargingStation
import com.calberio.webservice.core.data.place.toPark
import org.koin.core.KoinComponent
import org.koin.core.inject

class PlaceRepository : KoinComponent {

    /**
     * Koin resolves this lazily on first use, so a PlaceRemoteDataSource definition must be
     * registered before any lookup runs.
     */
    private val remoteDataSource: PlaceRemoteDataSource by inject()

    suspend fun getCarSharingStation(carSharingStationId: String): Result<CarSharingStation> = getCarSharingStationResult(carSharingStationId)

    /**
     * The public getter delegates here, and the Error branch returns the original result instance
     * unchanged.
     */
    internal suspend fun getCarSharingStationResult(id: String): Result<CarSharingStation> = when (val result = remoteDataSource.getCarSharingStation(id)) {
        is Success -> Success(
            data = result.data.toCarSharingStation()
        )
        is Error -> result
    }

    /**
     * Uses the same Success mapping and Error pass-through as the other lookups, written inline
     * without an internal helper.
     */
    suspend fun getParking(id: String): Result<Park> = when (val result = remoteDataSource.getParking(id)) {
        is Success -> Success(
            data = result.data.toPark()
        )
        is Error -> result
    }

    suspend fun getChargingStation(chargingStationId: String): Result<ChargingStation> =
            getChargingStationResult(chargingStationId)

    internal suspend fun getChargingStationResult(id: String): Result<ChargingStation> = when (val result = remoteDataSource.getChargingStation(id)) {
        is Success -> Success(data = result.data.toChargingStation())
        is Error -> result
    }
}
