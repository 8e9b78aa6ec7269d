/*
 * Fetches a network's disruptions from the V3 core service on the IO dispatcher and turns the raw
 * reply into a Result through parse.
 */
package com.calberio.repository.core.data.transport.disruptions

import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.parse
import com.calberio.webservice.core.data.DisruptionsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteDisruptionDataSource(private val service: InstantCoreServiceV3) {

    suspend fun forNetwork(networkId: Int): Result<DisruptionsResponse> = withContext(Dispatchers.IO) {
        service.getNetworkDisruptions(networkId).parse()
    }
}
