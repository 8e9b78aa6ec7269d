/*
 * Decides which screen, if any, the start flow should show next. Each method checks stored state,
 * resource flags or app parameters, then returns a new NavigationFragment when its condition
 * holds, or null so the caller can move on. The onboarding screen is created from a class name at
 * runtime, so a failure to load it is logged and treated as no screen.
 */
package com.`is`.android.views

import android.app.Application
import com.calberio.core.util.Feature
import com.calberio.core.util.getFragmentWithName
import com.calberio.core.util.hasFeature
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.helper.SharedPreferencesHelper
import com.`is`.android.views._start.StartFlowHelper
import com.`is`.android.views.authentication.commons.AuthenticationFlowFragment
import com.`is`.android.views.network.SubNetworksSelectionFragment
import com.ncapdevi.fragnav.NavigationFragment

open class StartFlowDelegateImpl(private val application: Application) : StartFlowDelegate {

    override fun tryShowingOnBoarding(): NavigationFragment? {
        // Both a first launch and the OnBoarding feature are required. If either is false, the
        // result is null and the class is never looked up.
        return if (StartFlowHelper.isFirstLaunch() && application.hasFeature(Feature.OnBoarding)) {
            try {
                getFragmentWithName("com.calberio.onboarding.ui.OnBoardingFragment").newInstance() as NavigationFragment
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        } else null
    }

    override fun tryShowingSubNetworkSelection(): NavigationFragment? {
        // Sub-network selection is offered only when sub-networks are configured and Contents
        // holds none yet, meaning the list is null or empty.
        return if (Parameters.hasSubNetworks(application) && Contents.get().subNetworkList.isNullOrEmpty())
            SubNetworksSelectionFragment()
        else null
    }

    override suspend fun tryShowingAuthenticationScreen(): NavigationFragment? {
        val resources = application.resources

        // display auth if there is no access token and the login feature is enabled
        val showLogin = (SharedPreferencesHelper.getAccessTokenOrNull(application) == null
                && resources.getBoolean(R.bool.has_login_feature))
        // Either flag alone makes login required. For example, with no token and the login feature
        // on but both flags false, the result is null.
        val loginRequired = resources.getBoolean(R.bool.has_login_mandatory) || resources.getBoolean(R.bool.should_show_login_feature)

        return if (showLogin && loginRequired) AuthenticationFlowFragment()
        else null
    }
}
