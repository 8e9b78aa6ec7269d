package com.calberio.core.data.network

import com.calberio.model.core.data.network.AppNetwork

/**
 * Holds the currently managed [AppNetwork].
 */
interface AppNetworkManager {
    /**
     * The id of the current [network].
     */
    val id: Int
        get() = network.id

    /**
     * The current managed [AppNetwork], cannot be null.
     */
    var network: AppNetwork
}
