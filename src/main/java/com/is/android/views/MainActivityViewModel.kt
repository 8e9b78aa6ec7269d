package com.`is`.android.views

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.log.Timber
import com.calberio.sdk.result.Result
import com.`is`.android.domain.usecases.GetNetworkUseCase
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch

/**
 * The host activity's state (built with the application context): the screens of the start flow and the brand's resources (through its
 * delegates), and the network configuration, asked again of the server at each start (a failed
 * request keeps the one saved before).
 */
class MainActivityViewModel(
    context: Context,
    private val startFlowDelegate: StartFlowDelegate,
    resourcesDelegate: ResourcesDelegate,
    private val getNetworkUseCase: GetNetworkUseCase
) : ViewModel(), StartFlowDelegate by startFlowDelegate, ResourcesDelegate by resourcesDelegate {

    init {
        viewModelScope.launch {
            when (val result = getNetworkUseCase()) {
                is Result.Success<*> -> Timber.d("Network loaded: %s", result.data)
                is Result.Error -> Timber.w(result.exception, "Network not loaded, the saved one stays")
            }
        }
    }

    /**
     * The screens of the start flow that apply, first to show first: onboarding, sub-network
     * selection, authentication.
     */
    suspend fun startFlowScreens(): List<NavigationFragment> = listOfNotNull(
        tryShowingOnBoarding(),
        tryShowingSubNetworkSelection(),
        tryShowingAuthenticationScreen()
    ).also { Timber.d("Start flow: %s", it.map { f -> f.javaClass.simpleName }) }
}
