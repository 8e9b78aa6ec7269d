/*
 * Holds the current network in memory: it is seeded at construction from the repository's locally
 * stored network, and updateCurrentNetwork replaces it later.
 */
package com.calberio.repository.core.data.transport.model

import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.network.AppNetworkResponse
import com.calberio.core.data.network.toAppNetwork
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.core.data.transport.NetworkRepository

class AppNetworkManagerImpl(
        repository: NetworkRepository
) : AppNetworkManager {

    override lateinit var network: AppNetwork

    init {
        network = (repository.getLocalNetwork() as AppNetworkResponse).toAppNetwork()
    }

    /**
     * Plain reassignment with no notification; readers see the new value on their next read.
     */
    fun updateCurrentNetwork(network: AppNetwork) {
        this.network = network
    }
}
