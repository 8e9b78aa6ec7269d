package com.`is`.android.views.elevator.crowdsourcing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.`is`.android.views.elevator.crowdsourcing.repository.ElevatorsRepository

/**
 * Builds the [CrowdSourcingElevatorsViewModel] of a screen around the elevators repository of the current network.
 */
class CrowdSourcingElevatorsViewModelFactory(private val repository: ElevatorsRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CrowdSourcingElevatorsViewModel(repository) as T
}
