/*
 * Declares Retrofit endpoints for one network's places: a search with a result limit and optional
 * coordinates, and a history fetch. Both suspend and return the raw Response, so callers check the
 * HTTP status.
 */
package com.calberio.repository.searchplace.api

import com.calberio.repository.searchplace.data.model.PlaceResponses

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PlaceService {

	/**
	 * Retrofit leaves a null latitude or longitude out of the query string.
	 */
	@GET("networks/{networkId}/places")
	suspend fun getPlacesAsync(
		@Path("networkId") networkId: Int,
		@Query(value = "search") search: String,
		@Query(value = "limit") limit: Int,
		@Query(value = "lat") latitude: Double?,
		@Query(value = "lon") longitude: Double?,
	): Response<PlaceResponses>

	@GET("networks/{networkId}/places/history")
	suspend fun getPlacesHistoryAsync(
		@Path("networkId") networkId: Int,
	): Response<PlaceResponses>
}
