/*
 * Handles the answer to a schedules request for one step. A successful reply with a non-null body
 * is posted as a real-time update for that step, but only if its request id still matches the view
 * model's latest one. Stale replies, HTTP errors and network failures post nothing.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.log.Timber
import com.`is`.android.data.remote.response.JourneySchedulesResponse
import com.`is`.android.domain.trip.results.Journey
import com.`is`.android.domain.trip.results.step.Step
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestSchedulesCallback(
    private val step: Step,
    private val viewModel: RoadMapViewModel,
    private val journey: Journey,
    private val requestId: Long
) : Callback<JourneySchedulesResponse> {

    override fun onResponse(
        call: Call<JourneySchedulesResponse>,
        response: Response<JourneySchedulesResponse>
    ) {
        if (response.isSuccessful) {
            val schedules = response.body()

            // Check that we are waiting the latest request
            // (only latest one would be relevant)
            if (requestId == viewModel.scheduleLastRequestId && schedules != null) {
                // postValue is used so this update can be posted from a thread other than the main
                // one.
                viewModel.timelineCommands.postValue(
                    RoadMapViewModel.TimelineCommand.UpdateStepWithRealTime(
                        step,
                        schedules
                    )
                )
            }
        }
    }

    override fun onFailure(call: Call<JourneySchedulesResponse>, t: Throwable) {
        // Failures are only logged.
        Timber.e(t)
    }
}
