/*
 * Fetches next departures for a favourite schedule by choosing one of several Retrofit endpoints
 * on the service held by content, then bridges the asynchronous callback into a suspend function.
 * A successful response with a body yields that body; a failure, a non-2xx status or an empty body
 * yields null. getFavoriteNextDeparture stores that result on the HomeItem it was given and
 * returns the same object. Each request sends the current network id from appNetworkManager.
 */
package com.`is`.android.data.schedules.favorites

import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.Contents
import com.`is`.android.data.remote.response.NextDeparturesResponse
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoriteNextDepartureRepository(
    private val content: Contents,
    private val appNetworkManager: AppNetworkManager
) {

    suspend fun getFavoriteNextDeparture(fav: HomeItem.FavoriteSchedule): HomeItem.FavoriteSchedule {
        // Mutates the passed item in place, so a null result overwrites any departure the item
        // held before.
        fav.nextDeparture = getNextDeparture(fav.favoriteSchedule)
        return fav
    }

    /**
     * suspendCoroutine is not cancellable, so cancelling the caller does not cancel the enqueued
     * Retrofit call; the value arrives only through the callback below.
     */
    suspend fun getNextDeparture(schedule: IFavoriteSchedule<Any>) = suspendCoroutine<NextDeparturesResponse?> {
        val callback = object : Callback<NextDeparturesResponse> {
            // Network and conversion failures map to null, the same value as an empty answer, so
            // callers cannot tell an error from missing departures.
            override fun onFailure(call: Call<NextDeparturesResponse>, t: Throwable) {
                it.resume(null)
            }

            override fun onResponse(call: Call<NextDeparturesResponse>, response: Response<NextDeparturesResponse>) {
                // A 2xx response whose body is null also resumes with null.
                response.body().also { resultResponse ->
                    if (response.isSuccessful && resultResponse != null) {
                        it.resume(resultResponse)
                    } else {
                        it.resume(null)
                    }
                }
            }
        }
        // API Call
        content.instantServicev3.apply {
            // Without a line id the favourite type is ignored, and departures are requested for
            // the whole stop area, with the direction type name sent when one is present.
            if (schedule.line.id == null) {
                getSchedules(
                    appNetworkManager.network.id,
                    schedule.stopArea?.id,
                    schedule.direction?.type?.name,
                    null,
                    null
                ).enqueue(callback)
            } else {
                when (schedule.favoriteType) {
                    // Requests a trip from the stop area to toStopArea on the line, passing an
                    // empty string as the last argument.
                    FavoriteType.LINE_STOPAREA_TO_STOPAREA -> getSchedulesDirect(
                        appNetworkManager.network.id,
                        schedule.line.id,
                        schedule.stopArea?.id,
                        schedule.toStopArea.id,
                        ""
                    ).enqueue(callback)
                    FavoriteType.LINE_STOPAREA_DIRECTION -> getSchedulesWithLine(
                        appNetworkManager.network.id,
                        schedule.line.id,
                        schedule.stopArea?.id,
                        schedule.direction?.type?.name,
                        null,
                        null
                    ).enqueue(callback)
                    FavoriteType.LINE_STOPAREA_DISPLAY -> getSchedulesWithDisplayName(
                        appNetworkManager.network.id,
                        schedule.line.id,
                        schedule.stopArea?.id,
                        schedule.destinationName
                    ).enqueue(callback)
                    // Uses the same endpoint as LINE_STOPAREA_DIRECTION but passes an empty string
                    // where that branch passes the direction type name.
                    FavoriteType.LINE_STOPAREA -> getSchedulesWithLine(
                        appNetworkManager.network.id,
                        schedule.line.id,
                        schedule.stopArea?.id,
                        "",
                        null,
                        null
                    ).enqueue(callback)
                    // Sends the stop point id instead of the stop area id.
                    FavoriteType.LINE_STOPPOINT_DIRECTION -> getSchedulesStopPointDirection(
                        appNetworkManager.network.id,
                        schedule.line.id,
                        schedule.stopPoint?.id,
                        schedule.direction?.type?.name,
                        null,
                        null
                    ).enqueue(callback)
                    // Builds the same request as the branch without a line, so the line id is not
                    // sent.
                    FavoriteType.STOPAREA -> getSchedules(
                        appNetworkManager.network.id,
                        schedule.stopArea?.id,
                        schedule.direction?.type?.name,
                        null,
                        null
                    ).enqueue(callback)
                }
            }
        }
    }
}
