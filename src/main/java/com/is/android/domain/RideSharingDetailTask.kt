/*
 * Callable action that fetches a ride-sharing user journey for an ad id and place id, then opens
 * the multimodal journey detail screen for it. Each call starts a task in a new scope on the main
 * dispatcher. Its request step runs the use case, and its success step navigates. The dispatcher
 * provider and the use case are both looked up from Koin through the fragment on every call.
 */
package com.`is`.android.domain

import com.calberio.core.util.coroutines.task
import com.calberio.model.core.data.action.Action
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.data.remote.response.JourneysReponse
import com.`is`.android.domain.ridesharing.ad.RideSharingAd
import com.`is`.android.domain.usecases.GetRideSharingUserJourneyUseCase
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.multimodal.MultimodalJourneyDetailFragment
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.get

class RideSharingDetailTask(
    private val details: Action.RideSharingDetails,
    private val fragment: NavigationFragment
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(
                fragment.get<CoroutinesDispatcherProvider>().main
        ).task<JourneysReponse> {
            // The value this block returns is the JourneysReponse that the success block below
            // receives.
            request {
                fragment.get<GetRideSharingUserJourneyUseCase>().invoke(
                    details.ridesharingAdId,
                    details.placeId
                )
            }

            // Does nothing if the activity is gone or the response holds no journeys; otherwise
            // the first journey is the one shown.
            success { response ->
                val activity = fragment.activity as? MainCalbeRio
                val journey = response.journeys.firstOrNull()
                if (activity != null && journey != null) {
                    // The detail screen receives the full journey list and the first journey as
                    // the selected one, in the read-only results context.
                    fragment.findNavController().navigate(
                        MultimodalJourneyDetailFragment.newInstance(
                            activity,
                            RideSharingAd.Context.RESULTS_READ_ONLY_DETAILS,
                            response.journeys,
                            journey
                        )
                    )
                }
            }
        }
    }
}
