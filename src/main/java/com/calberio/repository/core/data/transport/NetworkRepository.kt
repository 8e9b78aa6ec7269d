package com.calberio.repository.core.data.transport

import com.calberio.core.data.network.AppNetworkResponse
import com.calberio.sdk.result.Result

import kotlin.LazyThreadSafetyMode

import org.koin.core.KoinComponent
import org.koin.core.get

class NetworkRepository : KoinComponent {

    /**
     * Not synchronized: concurrent first access may resolve the dependency more than once.
     */
    private val local: NetworkLocalDataSource by lazy(LazyThreadSafetyMode.NONE) { get() }

    private val remote: NetworkRemoteDataSource by lazy(LazyThreadSafetyMode.NONE) { get() }

    /**
     * Retrieve the local network.
     *
     * @return the network saved in preferences, otherwise the one bundled in assets,
     * or null if neither can be loaded.
     */
    fun getLocalNetwork(): AppNetworkResponse? {
        return local.getNetwork()
    }

    /**
     * Check local existence.
     *
     * @return [true] if a network is saved in preferences.
     */
    fun hasLocalNetwork(): Boolean {
        return local.hasNetwork()
    }

    /**
     * Requests a new network, and on success replaces the local one.
     *
     * There is no cache policy, any call to [requestNetwork] will query the remote server.
     *
     * If the response status code was not successful, local network is not purged.
     *
     * @return [Result.Error] if the request failed,
     * [Result.Success] otherwise.
     */
    suspend fun requestNetwork(): Result<AppNetworkResponse> {
        return when (val result = remote.getNetwork()) {
            is Result.Success -> {
                val network = result.data
                // Saved before returning so later getLocalNetwork calls see it; an error leaves
                // the saved network untouched.
                local.saveNetwork(network)
                Result.Success(network)
            }
            is Result.Error -> result
        }
    }
}
