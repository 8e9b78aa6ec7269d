package com.calberio.repository.core.api

import com.calberio.core.data.network.AppNetworksResponse
import com.calberio.webservice.core.data.BannersResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** interface for version 1 of CalbeRio Core Webservice. */
interface InstantCoreServiceV1 {

    /** Returns the network details from default network identifier. */
    @GET("GetNetwork")
    suspend fun getNetwork(): Response<AppNetworksResponse>

    /**
     * Returns the banners of the given network, the id is placed in the path segment.
     */
    @GET("networks/{networkId}/banners")
    suspend fun getBanners(@Path("networkId") networkId: Int): Response<BannersResponse>
}
