package com.`is`.android.views

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.calberio.core.data.preferences.PreferenceKeys
import com.calberio.core.util.Feature
import com.calberio.core.util.getFragmentWithFullName
import com.calberio.log.Timber
import com.calberio.sdk.result.Result
import com.`is`.android.data.launchnews.LaunchNewsRepository
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.usecases.GetNetworkUseCase
import com.`is`.android.views.launchnews.LaunchNewsFragment
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The host activity's state (built with the application context): the screens of the start flow and the brand's resources (through its
 * delegates), and the network configuration, asked again of the server at each start (a failed
 * request keeps the one saved before).
 */
class MainActivityViewModel(
    private val context: Context,
    private val startFlowDelegate: StartFlowDelegate,
    resourcesDelegate: ResourcesDelegate,
    private val getNetworkUseCase: GetNetworkUseCase
) : ViewModel(), KoinComponent, StartFlowDelegate by startFlowDelegate, ResourcesDelegate by resourcesDelegate {

    private val launchNews: LaunchNewsRepository by inject()

    init {
        viewModelScope.launch {
            when (val result = getNetworkUseCase()) {
                is Result.Success<*> -> {
                    Timber.d("Network loaded: %s", result.data)
                    // the phone becomes (or stays, its push token updated) the network's alerting subscriber
                    AlertingCompat.getSubscriptionsOrInitSubscriber(0)
                }
                is Result.Error -> Timber.w(result.exception, "Network not loaded, the saved one stays")
            }
        }
    }

    /**
     * The screens of the start flow that apply, first to show first: onboarding, sub-network
     * selection, authentication, then the accessible list of the stops around when the setting asks
     * for it at launch.
     */
    suspend fun startFlowScreens(): List<NavigationFragment> = listOfNotNull(
        tryShowingOnBoarding(),
        tryShowingSubNetworkSelection(),
        tryShowingAuthenticationScreen(),
        getFragmentWithFullName(Feature.AroundMeAccessible.AROUND_ME_ACCESSIBLE_FRAGMENT)?.takeIf {
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_DISPLAY_AROUNDME_DISABLED_PEOPLE_ON_LAUNCH, false)
        }?.newInstance() as NavigationFragment?
    ).also { Timber.d("Start flow: %s", it.map { f -> f.javaClass.simpleName }) }

    /** The launch news of the back end not seen yet, or null. */
    suspend fun launchNewsScreen(): NavigationFragment? = launchNews.hasNewsImage()?.let { LaunchNewsFragment() }
}
