/*
 * Serves a network's disruptions through a Store that fetches them from the remote source, writes
 * them into Room and reads them back from there, and lets a caller dismiss one so it drops out of
 * the stream.
 */
package com.calberio.repository.core.data.transport.disruptions

import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.Fetcher
import com.calberio.core.util.extensions.getOrElse
import com.calberio.core.util.extensions.map
import com.calberio.model.core.data.transport.Disruption
import com.calberio.webservice.core.data.DisruptionResponse
import com.calberio.webservice.core.data.toFullDisruption

class DisruptionRepository(
    private val remote: RemoteDisruptionDataSource,
    private val local: LocalDisruptionDataSource,
)
{
    /**
     * The network id only chooses what to fetch: the reader and writer ignore it, so every key
     * reads the same non-ignored rows, whatever network they came from. An empty fetch inserts
     * nothing.
     */
    val byNetwork: Store<Int, List<Disruption.Full>> = StoreBuilder
        .from(
            fetcher = Fetcher.of(
                { networkId : Int ->
                    // A failed request yields an empty list
                    remote.forNetwork(networkId)
                        .map { it.disruptions }
                        .getOrElse { emptyList() }
                        .map(DisruptionResponse::toFullDisruption)
                }
            ),
            sourceOfTruth = SourceOfTruth.of(
                reader = { _ : Int -> local.getNotIgnoredStream() },
                writer = { _ : Int, it : List<Disruption.Full> ->
                    local.insert(it)
                }
            )
        )
        .build()

    /**
     * The ignored row makes the reader's join drop this disruption, so open streams emit without
     * it.
     */
    suspend fun dismiss(id : String) = local.ignore(id)
}
