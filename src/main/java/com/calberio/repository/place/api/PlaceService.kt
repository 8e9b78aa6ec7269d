/*
 * Declares the Retrofit endpoints that fetch one car sharing station, charging station or park by
 * id within a network. Both path values are substituted into the relative URL, and the raw
 * Response is returned so the caller can check its status before reading the body.
 */
package com.calberio.repository.place.api

import com.calberio.repository.place.data.model.CarSharingStationsResponse
import com.calberio.repository.place.data.model.ChargingStationsResponse
import com.calberio.webservice.core.data.place.ParkResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PlaceService {

    /**
     * Like the other two calls this one is suspend, so Retrofit runs it asynchronously
     * and the caller awaits the Response.
     */
    @GET("networks/{networkId}/carSharingStations/{id}")
    suspend fun getCarSharingStationAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String
    ): Response<CarSharingStationsResponse>

    /**
     * This call is suspend as well, and takes the same two path values as the car sharing call.
     */
    @GET("networks/{networkId}/chargingStations/{id}")
    suspend fun getChargingStationAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String
    ): Response<ChargingStationsResponse>

    /**
     * Unlike the two station calls, the park body is a single ParkResponse rather than a wrapper
     * that holds a list.
     */
    @GET("networks/{networkId}/parks/{id}")
    suspend fun getParkingAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String
    ): Response<ParkResponse>
}
