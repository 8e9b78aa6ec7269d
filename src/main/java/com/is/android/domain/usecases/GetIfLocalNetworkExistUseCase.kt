/*
 * Returns synchronously whether the network repository reports a local network.
 */
package com.`is`.android.domain.usecases

import com.calberio.repository.core.data.transport.NetworkRepository

class GetIfLocalNetworkExistUseCase(private val repository: NetworkRepository) {

    operator fun invoke(): Boolean {
        return repository.hasLocalNetwork()
    }
}
