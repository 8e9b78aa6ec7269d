/*
 * Holds a network's layout settings, read from Gson-named fields that are mostly lists of raw
 * strings, and turns the itinerary option strings into enum values on request.
 */
package com.`is`.android.domain.network

import com.google.gson.annotations.SerializedName
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork

/**
 * Every list defaults to null except itineraryResultLayout, which defaults to an empty list, so
 * callers must null-check the others.
 */
data class NetworkLayoutOptions(
    @SerializedName("homePanel") var homePanel: List<String>? = null,
    @SerializedName("schedule") var schedule: List<String>? = null,
    @SerializedName("disruption") var disruption: List<AppNetwork.Layouts.Disruption>? = null,
    @SerializedName("itinerary_options") var itineraryOptions: List<String>? = null,
    @SerializedName("proximities") val proximities: List<Proximity>? = null,
    @SerializedName("moving") val moving: List<String>? = null,
    @SerializedName(
        "itineraryResultLayout"
    )
    val itineraryResultLayout: List<String>? = listOf()
) {

    /**
     * A null list gives an empty result; unknown names are dropped, so ["X", "bogus"] yields just
     * X's constant if X exists.
     */
    fun getEnumItineraryOptions(): List<AppNetwork.Layouts.ItineraryOption> {
        return itineraryOptions?.mapNotNull {
            try {
                // valueOf needs the exact, case-sensitive constant name and throws on any
                // mismatch.
                AppNetwork.Layouts.ItineraryOption.valueOf(it)
            } catch (e: Exception) {
                // The failure is only logged, and null makes mapNotNull skip the entry.
                Timber.w(e)
                null
            }
        } ?: listOf()
    }

    enum class HomeCard {
        ONGOING_TRIPS,
        INCOMING_TRIPS,
        FAVOURITE_PLACES,
        SAVED_ROADMAPS,
        GENERAL_DISRUPTIONS,
        FAVOURITE_SCHEDULE_DISRUPTIONS,
        FAVOURITE_LINE_DISRUPTIONS,
        FAVOURITE_NEAR_SCHEDULES,
        FAVOURITE_SCHEDULES,
        NEAR_STOPAREAS,
        TOD_TRIPS,
        ETICKET_IN_USE,
        PROPOSED_RIDESHARING_TRIPS,
        ACTIVE_RIDESHARING_TRIPS
    }
}
