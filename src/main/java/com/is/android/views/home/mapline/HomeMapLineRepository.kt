/*
 * Fetches the map home tab's data from the instant service and turns Retrofit's callback answers
 * into suspending calls. Both calls follow one pattern: they enqueue the request, then resume the
 * coroutine once with SUCCESS holding the response body's list, with FAILURE holding the HTTP code
 * and message, or with FAILURE holding nulls when the call itself failed. One instance is shared,
 * created on first use by getInstance.
 */
package com.`is`.android.views.home.mapline

import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.data.remote.response.DestinationsResponse
import com.`is`.android.data.remote.response.LinesResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The map home tab's data: the lines' destinations and the lines with vehicles running now.
 */
class HomeMapLineRepository private constructor(val networkId: Int) {

    /**
     * SUCCESS carries the list the call answered (destinations or lines); FAILURE the HTTP status
     * of an answer in error (null when no answer came) and its message.
     */
    sealed class Result {
        /**
         * data is typed Any?, so callers cast it to the list they asked for; it is null when the
         * body or its list was null.
         */
        class SUCCESS(val data: Any? = null) : Result()
        class FAILURE(val code: Int?, val message: String?) : Result()
    }

    /**
     * Suspends until Retrofit's callback runs; exactly one of the two callbacks resumes the
     * continuation, so it never resumes twice.
     */
    suspend fun getDestinations() = suspendCoroutine<Result> { continuation ->
        Contents.get().instantService.destinations().enqueue(object : Callback<DestinationsResponse> {
            override fun onResponse(call: Call<DestinationsResponse>, response: Response<DestinationsResponse>) {
                if (response.isSuccessful) {
                    continuation.resume(Result.SUCCESS(response.body()?.destinations))
                } else {
                    continuation.resume(Result.FAILURE(response.code(), response.message()))
                }
            }

            // No response came, as with a network or conversion error: the error is logged and
            // reported with no code and no message.
            override fun onFailure(call: Call<DestinationsResponse>, t: Throwable) {
                Timber.w(t)
                continuation.resume(Result.FAILURE(null, null))
            }
        })
    }

    suspend fun getRealTimeVehiculeJourneys() = suspendCoroutine<Result> { continuation ->
        Contents.get().instantService.currentRealtimeVehicleJourneys().enqueue(object : Callback<LinesResponse> {
            override fun onResponse(call: Call<LinesResponse>, response: Response<LinesResponse>) {
                if (response.isSuccessful) {
                    continuation.resume(Result.SUCCESS(response.body()?.lines))
                } else {
                    continuation.resume(Result.FAILURE(response.code(), response.message()))
                }
            }

            override fun onFailure(call: Call<LinesResponse>, t: Throwable) {
                Timber.w(t)
                continuation.resume(Result.FAILURE(null, null))
            }
        })
    }

    companion object {
        /**
         * Volatile plus the second null check inside synchronized make concurrent first calls
         * build a single instance.
         */
        @Volatile
        private var instance: HomeMapLineRepository? = null

        fun getInstance(networkId: Int) =
            instance ?: synchronized(this) {
                instance ?: HomeMapLineRepository(networkId).also { instance = it }
            }
    }
}
