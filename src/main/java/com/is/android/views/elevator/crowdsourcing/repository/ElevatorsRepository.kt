/*
 * Fetches crowdsourced elevator status for stop areas and sends user reports about one elevator,
 * both through the instantServicev3 Retrofit service for the repository's network id. A journey is
 * first reduced to the pipe-joined ids of stop areas whose stops carry real-time elevator data,
 * and that string feeds getElevators. getElevators suspends until its callback fires and wraps
 * every outcome in a Resource. reportElevator instead returns LiveData at once and fills it from
 * the callback.
 */
package com.`is`.android.views.elevator.crowdsourcing.repository

import androidx.lifecycle.MutableLiveData
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.managers.network.ISApiError
import com.`is`.android.Contents
import com.`is`.android.data.remote.request.ReportElevatorRequest
import com.`is`.android.domain.accessiblity.CrowdSourcingElevator
import com.`is`.android.domain.accessiblity.CrowdSourcingElevatorStopArea
import com.`is`.android.domain.accessiblity.StopAreaCrowdSourcingElevatorInfo
import com.`is`.android.domain.accessiblity.StopAreasCrowdSourcingElevatorInfoResponse
import com.`is`.android.domain.network.location.stop.Stop
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.domain.trip.results.Journey
import com.`is`.android.domain.trip.results.step.PTStep
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ElevatorsRepository(private val networkId: Int) {

    companion object {
        /**
         * Volatile together with the second null check inside synchronized means only one instance
         * is built, and other threads see it as soon as it is assigned.
         */
        @Volatile
        private var instance: ElevatorsRepository? = null

        fun getInstance(networkId: Int) =
            instance ?: synchronized(this) {
                instance ?: ElevatorsRepository(networkId).also { instance = it }
            }

        /**
         * Takes ids only from the from and to stops of PTStep steps, and only when that stop is a
         * StopPoint with real-time elevator data and a non-empty stop area id.
         */
        fun getStopAreasIdsWithElevators(journey: Journey): Array<String> {
            val stopAreasId = arrayListOf<String>()

            fun addIdToListIfNeeded(from: Stop) {
                (from as? StopPoint)?.let { stopPoint ->
                    if (stopPoint.hasElevatorRealTimeOnStop()
                        && stopPoint.stopareaid.isNotEmpty()
                    ) {
                        stopAreasId.add(stopPoint.stopareaid)
                    }
                }
            }

            // A null steps list leaves the result empty.
            journey.steps?.filterIsInstance<PTStep>()
                ?.forEach { step ->
                    addIdToListIfNeeded(step.from)
                    addIdToListIfNeeded(step.to)
                }

            // distinct keeps first-occurrence order, so steps A to B and then B to C give [A, B,
            // C].
            return stopAreasId.distinct().toTypedArray()
        }

        /**
         * Joins the ids with a pipe, so [A, B, C] becomes A|B|C; a journey with no qualifying
         * stops gives an empty string.
         */
        fun getStopAreasIdsWithElevatorsAsString(journey: Journey) =
            getStopAreasIdsWithElevators(journey).joinToString(separator = "|")
    }

    /**
     * Each callback branch resumes the coroutine exactly once, and errors still carry an empty
     * list, so callers always get non-null data.
     */
    suspend fun getElevators(stopAreasIds: String): Resource<List<StopAreaCrowdSourcingElevatorInfo>> =
        suspendCoroutine { cont ->
            Contents.get().instantServicev3.getStopAreaElevatorsInfo(networkId, stopAreasIds)
                .enqueue(object : Callback<StopAreasCrowdSourcingElevatorInfoResponse> {
                    override fun onFailure(
                        call: Call<StopAreasCrowdSourcingElevatorInfoResponse>,
                        t: Throwable
                    ) {
                        // A transport failure has no HTTP status, so -1 marks it, and the
                        // throwable message fills both message fields.
                        val res = Resource.error(
                            ISApiError(-1, t.message, t.message),
                            emptyList<StopAreaCrowdSourcingElevatorInfo>()
                        )
                        cont.resume(res)
                    }

                    override fun onResponse(
                        call: Call<StopAreasCrowdSourcingElevatorInfoResponse>,
                        response: Response<StopAreasCrowdSourcingElevatorInfoResponse>
                    ) {

                        val body = response.body()
                        // A successful status with a null body is treated as an error and reported
                        // with the HTTP code.
                        if (response.isSuccessful && body != null) {
                            val res = Resource.success(body.stopAreas)
                            cont.resume(res)
                        } else {
                            val res = Resource.error(
                                ISApiError(
                                    response.code(),
                                    response.message(),
                                    response.message()
                                ),
                                emptyList<StopAreaCrowdSourcingElevatorInfo>()
                            )
                            cont.resume(res)
                        }
                    }
                })
        }

    fun reportElevator(
        stopArea: CrowdSourcingElevatorStopArea,
        elevator: CrowdSourcingElevator
    ): MutableLiveData<Resource<Unit?>> {
        // Returned right away; the request outcome is posted into it later from the callback.
        val liveData = MutableLiveData<Resource<Unit?>>()

        // postValue works from any thread, and if the result is posted before this value is
        // dispatched, observers see only the result.
        liveData.postValue(Resource.loading<Unit>(null))
        val reportElevatorData = ReportElevatorRequest.ReportElevator(elevator)
        val reportStopAreaData = ReportElevatorRequest.ReportStopArea(stopArea)

        // Only AVAILABLE and MAYBE_NOT_AVAILABLE map to AVAILABLE; every other state is sent as
        // NOT_AVAILABLE.
        val status = when {
            elevator.state.equals("AVAILABLE") -> "AVAILABLE"
            elevator.state.equals("MAYBE_NOT_AVAILABLE") -> "AVAILABLE"
            else -> "NOT_AVAILABLE"
        }
        // Only the first action is sent. An empty actions list sends no action.
        val action = elevator.crowdsourcing?.actions?.firstOrNull()
        val reportElevatorRequest = ReportElevatorRequest(
            reportElevatorData,
            reportStopAreaData,
            status,
            action
        )
        Contents.get().instantServicev3.reportElevatorStatus(
            networkId,
            elevator.id,
            reportElevatorRequest
        ).enqueue(object : Callback<Void?> {
            override fun onFailure(call: Call<Void?>, t: Throwable) {
                // Network failures use code 0 here, unlike the -1 used by getElevators.
                liveData.postValue(Resource.error(ISApiError(0, t.message, t.message), null))
            }

            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                // The response has no body, so any 2xx status counts as success.
                if (response.isSuccessful) {
                    liveData.postValue(Resource.success(Unit))
                } else {
                    liveData.postValue(
                        Resource.error(
                            ISApiError(
                                response.code(),
                                response.message(),
                                response.message()
                            ), null
                        )
                    )
                }
            }
        })


        return liveData
    }
}
