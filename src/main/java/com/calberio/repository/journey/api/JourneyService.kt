/*
 * Retrofit definition of the journey search, which POSTs a JourneyRequest to a path built from
 * network id and mode and returns the raw Response.
 */
package com.calberio.repository.journey.api

import com.calberio.webservice.route.data.JourneyRequest
import com.calberio.webservice.route.data.JourneysResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface JourneyService {

    @POST("networks/{networkId}/journeys/{mode}")
    suspend fun getNewJourneysAsync(
        @Path("mode") mode: String,
        @Path("networkId") networkId: Int,
        @Body journeyRequest: JourneyRequest
    ): Response<JourneysResponse>
}
