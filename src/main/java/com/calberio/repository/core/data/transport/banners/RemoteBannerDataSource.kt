/*
 * Requests banners for one network id from the service and turns the call's outcome into a Result
 * via parse, which the repository unwraps.
 */
package com.calberio.repository.core.data.transport.banners

import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.parse
import com.calberio.webservice.core.data.BannersResponse

class RemoteBannerDataSource(
    private val service: InstantCoreServiceV1
) {
    suspend fun getBanners(networkId: Int): Result<BannersResponse> = service.getBanners(networkId).parse()
}
