/*
 * Builds view-model factories for the elevator crowdsourcing and ad screens. Each factory wraps
 * the repository that getInstance returns for the network stored in Parameters.
 */
package com.`is`.android.tools

import android.content.Context
import com.`is`.android.Parameters
import com.`is`.android.views.ads.AdRepository
import com.`is`.android.views.ads.AdViewModelFactory
import com.`is`.android.views.elevator.crowdsourcing.CrowdSourcingElevatorsViewModelFactory
import com.`is`.android.views.elevator.crowdsourcing.repository.ElevatorsRepository

@Deprecated("ViewModels should be created with Koin")
object InjectorUtils {
    fun getElevatorsRepository(context: Context): CrowdSourcingElevatorsViewModelFactory {
        // The network is read from Parameters on every call, so the repository matches whichever
        // network is current.
        val repository = ElevatorsRepository.getInstance(Parameters.getNetwork(context))
        return CrowdSourcingElevatorsViewModelFactory(repository)
    }

    fun getAdRepository(context: Context): AdViewModelFactory {
        val repository = AdRepository.getInstance(Parameters.getNetwork(context))
        return AdViewModelFactory(repository)
    }
}
