package com.`is`.android.domain.usecases

import com.calberio.core.data.network.toAppNetwork
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.repository.core.data.transport.model.AppNetworkManagerImpl
import com.calberio.sdk.result.Result

class GetNetworkUseCase(private val repository: NetworkRepository, private val manager: AppNetworkManagerImpl) {

    suspend operator fun invoke(): Result<AppNetwork> {
        // Only a successful network result is mapped to AppNetwork, which the screens then read
        // through the manager; the Error instance is returned as is.
        return when (val result = repository.requestNetwork()) {
            is Result.Success -> Result.Success(result.data.toAppNetwork().also { manager.updateCurrentNetwork(it) })
            is Result.Error -> result
        }
    }
}
