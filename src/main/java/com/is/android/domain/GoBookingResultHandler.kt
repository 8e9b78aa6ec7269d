/*
 * Fills a coroutine result builder: the request fetches the ride-sharing user's journeys for the
 * booking's ad and place. On success, the first journey is sent as JSON to the journey stepper
 * activity.
 */
package com.`is`.android.domain

import android.content.Intent
import com.google.gson.Gson
import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.`is`.android.data.remote.response.JourneysReponse
import com.`is`.android.domain.usecases.GetRideSharingUserJourneyUseCase
import com.`is`.android.views.multimodal.MultimodalReplyToJourneyStepperActivity
import org.koin.android.ext.android.getKoin

internal class GoBookingResultHandler(private val goBooking: GoBookingRequest) : (CoroutineResultBuilder<JourneysReponse>) -> Unit {
    override fun invoke(result: CoroutineResultBuilder<JourneysReponse>) {
        result.request { goBooking.fragment.getKoin().get<GetRideSharingUserJourneyUseCase>().invoke(goBooking.booking.ridesharingAdId, goBooking.booking.placeId) }
        result.success {
            // A detached fragment has no context, so the success block ends without starting
            // anything.
            val context = goBooking.fragment.context ?: return@success
            val intent = Intent(context, MultimodalReplyToJourneyStepperActivity::class.java)

            // With an empty journey list, firstOrNull gives null and Gson writes the string "null"
            // as the extra.
            val serializedJourney = Gson().toJson(it.journeys.firstOrNull())
            intent.putExtra("intent_journey", serializedJourney)

            goBooking.fragment.startActivity(intent)
        }
    }
}
