/*
 * Fetches an ad through the remote data source, adding the current position, and maps a successful
 * response into the RidesharingAds model.
 */
package com.calberio.repository.ridesharing.data.ads

import com.calberio.repository.ridesharing.data.model.toRidesharingAds
import com.calberio.sdk.result.Result
import com.`is`.android.data.ridesharing.RidesharingAds
import com.`is`.android.tools.Tools

class AdsRepository(
  private val remoteDataSource: AdsRemoteDataSource,
) {
  suspend fun getAds(
    adId: String,
    userId: Long
  ): Result<RidesharingAds> {
    // The position is read on every call and sent as the latLon string.
    val latLon = Tools.positionForWs()
    return when (val ridesharingAdsResponse = remoteDataSource.getAds(adId, userId, latLon)) {
      is Result.Success -> {
        val response = ridesharingAdsResponse.data
        val adsResponse = response.toRidesharingAds()!!
        Result.Success(adsResponse)
      }
      is Result.Error -> ridesharingAdsResponse
    }
  }
}
