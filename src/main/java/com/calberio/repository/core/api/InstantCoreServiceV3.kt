/*
 * Declares suspending Retrofit endpoints for line directions, real-time vehicle journeys, network
 * disruptions and line tod zone information, each scoped by a numeric network id in the path.
 * Every call returns the raw Response, so an HTTP error status arrives as a value that callers
 * must check rather than as a thrown exception.
 */
package com.calberio.repository.core.api

import com.calberio.webservice.core.data.DirectionsResponse
import com.calberio.webservice.core.data.DisruptionsResponse
import com.calberio.webservice.core.data.VehicleJourneysResponse
import com.calberio.webservice.core.data.place.TodZoneResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Flags such as realtime=1, now=1 and withDisruptionsOnly=1 are fixed in the paths, so callers
 * cannot change them per call; only stopPoints is chosen by the caller.
 */
interface InstantCoreServiceV3 {

    /** Returns the directions for the specified line identifier. */
    @GET("networks/{networkId}/lines/{lineId}/directions")
    suspend fun getLineDirectionsStopPointsAsync(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String,
        @Query("stopPoints") stopPoints: Boolean
    ): Response<DirectionsResponse>

    /** Returns the real time vehicle for specified line identifier. */
    @GET("networks/{networkId}/lines/{lineId}/vehicleJourneys/directions?realtime=1&now=1")
    suspend fun getRealTimeVehicleAsync(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String
    ): Response<VehicleJourneysResponse>

    /** Returns the network disruptions. */
    @GET("networks/{networkId}/disruptions/boards/lines?withDisruptionsOnly=1")
    suspend fun getNetworkDisruptions(@Path("networkId") networkId: Int): Response<DisruptionsResponse>

    /** Returns the line tod zone information . */
    @GET("networks/{networkId}/lines/{lineId}/todInformation")
    suspend fun getLineTodInformation(@Path("networkId") networkId: Int, @Path("lineId") lineId: String): Response<TodZoneResponse>
}
