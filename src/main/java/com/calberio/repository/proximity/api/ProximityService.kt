package com.calberio.repository.proximity.api

import com.calberio.repository.proximity.data.model.ProximityPointResponses
import com.calberio.repository.proximity.data.model.ProximityResponses
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for proximity lookups on one network. With Retrofit, a null optional query
 * value is left out of the request, and each element of a list query becomes its own repeated
 * parameter. Responses are wrapped in Response, so a non-2xx status comes back as a value and the
 * caller must check it. Unlike the points search, getProximitiesAsync needs a position: its
 * latitude and longitude are non-null and always sent.
 */
interface ProximityService {

    /**
     * Get points of interest for a given region
     *
     * @param networkId: Id of the network
     * @param latitude: latitude of the position where we want to search around
     * @param longitude: longitude of the position where we want to search around
     * @param bounds: coordinates bounding the searched region
     * @param mapContext: context of the search
     * @param limit: maximum number of result wanted
     *
     * @see ProximityPointResponses
     */
    @GET("networks/{networkId}/proximity/points")
    suspend fun getMapPointsAsync(
        @Path(value = "networkId") networkId: Int,
        @Query(value = "lat") latitude: Double?,
        @Query(value = "lon") longitude: Double?,
        @Query(value = "coord") bounds: List<String>,
        @Query(value = "context") mapContext: String?,
        @Query(value = "limit") limit: Int?
    ): Response<ProximityPointResponses>


    /**
     * Get all points of interest of a network
     *
     * @param networkId: Id of the network
     * @param limit: maximum number of result wanted
     *
     * @see ProximityPointResponses
     */
    @GET("networks/{networkId}/proximity/points/all")
    suspend fun getAllMapPointsAsync(
        @Path(value = "networkId") networkId: Int,
        @Query(value = "limit") limit: Int?
    ): Response<ProximityPointResponses>

    /**
     * Get proximities for a given region
     *
     * @param networkId: Id of the network
     * @param latitude: latitude of the position where we want to search around
     * @param longitude: longitude of the position where we want to search around
     * @param limit: maximum number of result wanted
     *
     * @see ProximityResponses
     */
    @GET("networks/{networkId}/proximity")
    suspend fun getProximitiesAsync(
        @Path(value = "networkId") networkId: Int,
        @Query(value = "lat") latitude: Double,
        @Query(value = "lon") longitude: Double,
        @Query(value = "limit") limit: Int?
    ): Response<ProximityResponses>
}
