/*
 * Fetches ridesharing ads from the service and turns the HTTP response into a Result.
 */
package com.calberio.repository.ridesharing.data.ads

import com.calberio.repository.ridesharing.api.RidesharingService
import com.calberio.repository.ridesharing.data.model.AdsResponse
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.parseError

class AdsRemoteDataSource(private val service: RidesharingService) {
    suspend fun getAds(
        id: String,
        userId: Long,
        latLon: String,
    ): Result<AdsResponse> {
        val response = service.getAds(id, userId, latLon)
        return if (response.isSuccessful) {
            Result.Success(response.body()!!)
        } else {
            // Non-success status codes go to parseError to build the error Result, and exceptions
            // thrown by the call itself reach the caller.
            parseError(response)
        }
    }
}
