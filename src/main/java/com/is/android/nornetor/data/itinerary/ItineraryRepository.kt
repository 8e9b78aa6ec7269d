/*
 * Exposes itinerary search and the current route from ItineraryRemoteDataSource. The current
 * route's bike path is converted into latitude and longitude pairs for drawing.
 */
package com.`is`.android.nornetor.data.itinerary

import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams

import fr.nornetor.core.itinerary.Itinerary

import kotlin.Pair

class ItineraryRepository(private val dataSource: ItineraryRemoteDataSource) {
    /**
     * Returns null when the params cannot form a request. Otherwise it returns the data source's
     * result, which is a route id or an empty string.
     */
    suspend fun searchItinerary(params: ItineraryParams, criterion: String): String? {
        return params.toItineraryRequest()?.let {
            dataSource.loadItinerary(it, criterion)
        }
    }

    val currentItinerary: Itinerary? get() = dataSource.currentItinerary

    /**
     * The outer list is empty without a current itinerary. Otherwise it holds one inner list,
     * which is empty when no bike section or geometry exists.
     */
    val itineraryPoints: List<List<Pair<Double, Double>>>
        get() = mutableListOf<List<Pair<Double, Double>>>().apply {
            dataSource.currentItinerary?.let {
                this.add(
                    mutableListOf<Pair<Double, Double>>().apply {
                        it.sections.firstOrNull { it.isBike() }?.geometry?.forEach {
                            this.add(
                                Pair(
                                    it.latitude,
                                    it.longitude
                                )
                            )
                        }
                    }
                )
            }
        }
}
