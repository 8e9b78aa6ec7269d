/*
 * Turns callback-based Retrofit disruption requests into suspend functions, and each request's
 * callback resumes the continuation exactly once. Each method reads the current network id from
 * appNetworkManager and calls content.instantServicev3. Failures are handled in two ways. The two
 * Result-returning methods rethrow transport failures and map HTTP errors or empty bodies to an
 * empty successful list. The other two log transport failures and return null or an empty list.
 * The class keeps no mutable state, and the methods can be called in any order.
 */
package com.`is`.android.data.disruptions

import com.calberio.core.data.network.AppNetworkManager
import com.calberio.log.Timber
import com.calberio.sdk.result.Result
import com.`is`.android.Contents
import com.`is`.android.data.remote.response.DisruptionsResponse
import com.`is`.android.data.remote.response.LineTimeSortedLinesDisruptionsResponse
import com.`is`.android.data.remote.response.LinesDisruptionsResponse
import com.`is`.android.domain.disruptions.Disruption
import com.`is`.android.domain.disruptions.LineTimeSortedLinesDisruptions
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.NotificationDisruption
import com.`is`.android.domain.network.NetworkIds
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both dependencies are read on every call rather than cached, so each request uses whichever
 * network is current at the moment it is made.
 */
class DisruptionRepository(
    private val content: Contents,
    private val appNetworkManager: AppNetworkManager,
) {
    /**
     * Sends the network id, the sub-network list and the caller's context string. An HTTP error
     * status and a null body both resolve as Result.Success with an empty list, so callers see the
     * same empty result for both cases. Only onFailure makes the call throw.
     */
    suspend fun callGeneralDisruptions(context: String): Result<List<Disruption>> = suspendCoroutine { cont ->
        content.instantServicev3.getGeneralDisruptions(
            appNetworkManager.network.id,
            content.subNetworkListForWS,
            context).enqueue(object : Callback<DisruptionsResponse> {
            // A network or conversion failure resumes with the exception, which is then rethrown
            // at the caller's suspension point.
            override fun onFailure(call: Call<DisruptionsResponse>, t: Throwable) {
                cont.resumeWithException(t)
            }

            override fun onResponse(call: Call<DisruptionsResponse>, response: Response<DisruptionsResponse>) {
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res != null)
                        cont.resume(Result.Success(res.currentDisruptions))
                    else
                        cont.resume(Result.Success(emptyList()))
                } else
                    cont.resume(Result.Success(emptyList()))
            }
        })
    }

    /**
     * Follows the same failure policy as callGeneralDisruptions but sends no context parameter,
     * and it unwraps allDisruptions instead of currentDisruptions.
     */
    suspend fun callLineDisruptions(): Result<List<LinesDisruption>> = suspendCoroutine { cont ->
        content.instantServicev3.getSortedLinesDisruptions(
            appNetworkManager.network.id,
            content.subNetworkListForWS).enqueue(object : Callback<LinesDisruptionsResponse> {
            override fun onFailure(call: Call<LinesDisruptionsResponse>, t: Throwable) {
                cont.resumeWithException(t)
            }

            override fun onResponse(call: Call<LinesDisruptionsResponse>, response: Response<LinesDisruptionsResponse>) {
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res != null)
                        cont.resume(Result.Success(res.allDisruptions))
                    else
                        cont.resume(Result.Success(emptyList()))
                } else
                    cont.resume(Result.Success(emptyList()))
            }
        })
    }

    /**
     * Never throws from its callbacks: transport errors, HTTP errors and null bodies all resolve
     * to null. Transport errors are also logged.
     */
    suspend fun callDetailedDisruption(id: String): LinesDisruption? {
        return suspendCoroutine { cont ->
        if (NetworkIds.isStif()) {
            content.instantServicev3.monitoringDetail(appNetworkManager.network.id,
                id).enqueue(object : Callback<NotificationDisruption> {
                override fun onFailure(call: Call<NotificationDisruption>, t: Throwable) {
                    Timber.w(t)
                    cont.resume(null)
                }

                override fun onResponse(call: Call<NotificationDisruption>, response: Response<NotificationDisruption>) {
                    if (response.isSuccessful) {
                        val res = response.body()
                        if (res != null)
                            // Only the wrapped disruption is kept from the notification payload.
                            cont.resume(res.disruption)
                        else
                            cont.resume(null)
                    } else
                        cont.resume(null)
                }
            })
        } else {
            content.instantServicev3.getDisruption(appNetworkManager.network.id,
                id).enqueue(object : Callback<LinesDisruption> {
                override fun onFailure(call: Call<LinesDisruption>, t: Throwable) {
                    Timber.w(t)
                    cont.resume(null)
                }

                override fun onResponse(call: Call<LinesDisruption>, response: Response<LinesDisruption>) {
                    if (response.isSuccessful) {
                        val res = response.body()
                        if (res != null)
                            cont.resume(res)
                        else
                            cont.resume(null)
                    } else
                        cont.resume(null)
                }
            })
        }
        // The request is enqueued inside suspendCoroutine; its callback resumes this continuation.
        }
    }

    /**
     * The line ids are joined into one pipe-separated parameter, so ["A", "B"] is sent as "A|B".
     * Unlike the Result-returning methods, this method never throws from its callbacks, and every
     * non-success path yields an empty list.
     */
    suspend fun getSortedDisruptionsFromLineIds(
        lineIds: List<String>,
    ) : List<LineTimeSortedLinesDisruptions> {
        // The callbacks below capture this continuation and resume it once the request completes.
        return suspendCoroutine { cont ->
        content.instantServicev3.getSpecificDisruptions(appNetworkManager.network.id, lineIds.joinToString("|"))
            .enqueue(object : Callback<LineTimeSortedLinesDisruptionsResponse> {
                // A transport failure is logged at warning level rather than thrown, so the caller
                // receives the same empty list as for a response with no disruptions.
                override fun onFailure(call: Call<LineTimeSortedLinesDisruptionsResponse>, t: Throwable) {
                    Timber.w(t)
                    cont.resume(emptyList())
                }

                override fun onResponse(
                    call: Call<LineTimeSortedLinesDisruptionsResponse>,
                    response: Response<LineTimeSortedLinesDisruptionsResponse>,
                ) {
                    if (response.isSuccessful) {
                        val res = response.body()
                        if (res != null)
                            cont.resume(res.disruptions)
                        else
                            cont.resume(emptyList())
                    } else {
                        cont.resume(emptyList())
                    }
                }
            })
        }
    }
}
