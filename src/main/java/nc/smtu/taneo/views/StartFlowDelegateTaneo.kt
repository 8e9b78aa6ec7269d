/*
 * Extends the shared start-flow delegate so that onboarding is offered only on the first launch:
 * tryShowingOnBoarding returns a fresh OnBoardingFragment then, and null on any later launch.
 */
package nc.smtu.taneo.views

import android.app.Application

import com.`is`.android.views.StartFlowDelegateImpl
import com.`is`.android.views._start.StartFlowHelper
import com.ncapdevi.fragnav.NavigationFragment

import nc.smtu.taneo.views.onboarding.OnBoardingFragment

import org.koin.core.KoinComponent

class StartFlowDelegateTaneo(application: Application) : StartFlowDelegateImpl(application), KoinComponent {

    override fun tryShowingOnBoarding(): NavigationFragment? {
        return if (StartFlowHelper.isFirstLaunch()) OnBoardingFragment() else null
    }

}
