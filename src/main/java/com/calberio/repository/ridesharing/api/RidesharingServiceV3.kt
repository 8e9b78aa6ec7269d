/*
 * Retrofit contract that posts a ridesharing journey request and returns the raw HTTP response.
 */
package com.calberio.repository.ridesharing.api

import com.`is`.android.data.remote.request.RidesharingUserJourneyRequest
import com.`is`.android.data.remote.response.JourneysReponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RidesharingServiceV3 {
  /**
   * The relative path resolves against the base URL of the Retrofit instance that builds this
   * service.
   */
  @POST("journeys")
  suspend fun getUserJourneys(@Body journeyRequest: RidesharingUserJourneyRequest): Response<JourneysReponse>
}
