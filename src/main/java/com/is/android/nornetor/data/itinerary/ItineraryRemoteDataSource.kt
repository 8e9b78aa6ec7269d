/*
 * Fetches itineraries for a request from the itinerary client and keeps them as a local cache. The
 * cache is reused when a cached route matches the request. loadItinerary bridges the client's
 * callback into a suspend call. It stores the chosen route in currentItinerary and returns its id.
 * An empty string is returned when nothing could be chosen.
 */
package com.`is`.android.nornetor.data.itinerary

import android.content.Context

import com.calberio.log.Timber
import com.`is`.android.nornetor.R

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.webservices.ItineraryClient
import fr.nornetor.core.itinerary.webservices.ItineraryClientCallback

import okhttp3.Response

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ItineraryRemoteDataSource(context: Context) {
    private val client: ItineraryClient

    init {
        client = NornetorSdk.getItineraryClient()
        // The client is obtained before setup is called with the context and the API key string
        // resource.
        NornetorSdk.setup(context, context.getString(R.string.nornetor_api_key))
    }

    /**
     * This is read by ItineraryRepository. A failed load leaves it unchanged, while a successful
     * load with an empty or null response sets it to null.
     */
    var currentItinerary: Itinerary? = null

    /**
     * This holds only the results of the latest successful load.
     */
    val itineraries = mutableListOf<Itinerary>()

    suspend fun loadItinerary(itineraryRequest: ItineraryRequest, criterion: String): String {
        // Reuse a cached itinerary starting at the first waypoint, ending at a later one, with the same criterion
        itineraries.find {
            // The departure must be the first waypoint exactly. A departure that is missing (-1)
            // or matches a later waypoint rejects the cached route.
            val index = itineraryRequest.waypoints.indexOfFirst { wp -> wp.hasSameLocation(it.departure) }
            if (index != 0) {
                return@find false
            }
            val arrivalIndex = itineraryRequest.waypoints.indexOfFirst { wp -> wp.hasSameLocation(it.arrival) }
            // For example, with waypoints [A, B, C], a cached route from A to C with the same type
            // is reused, since the departure index is 0 and the arrival index is 2.
            arrivalIndex > 0 && it.type == criterion
        }?.let {
            currentItinerary = it
            return it.id
        }

        // The cache is cleared before the request, so a failed request leaves it empty.
        itineraries.clear()
        return suspendCoroutine { continuation ->
            client.loadItineraries(
                itineraryRequest,
                object : ItineraryClientCallback<List<Itinerary>> {
                    override fun success(response: List<Itinerary>?) {
                        currentItinerary = response?.let {
                            itineraries.addAll(it)
                            // When no route has the requested type, the first route is chosen
                            // instead.
                            it.firstOrNull { it.type == criterion }
                                ?: it.firstOrNull()
                        }
                        continuation.resume(currentItinerary?.id ?: "")
                    }

                    override fun failure(response: Response?, throwable: Throwable?) {
                        // The coroutine resumes with an empty id rather than throwing.
                        continuation.resume("")
                        Timber.e(throwable)
                    }
                }
            )
        }
    }
}
