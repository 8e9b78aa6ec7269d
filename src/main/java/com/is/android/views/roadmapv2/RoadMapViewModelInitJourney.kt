/*
 * Parses the journeys JSON with Gson, then switches to the main dispatcher to initialise the view
 * model with the response, the type derived from the selected journey, and its index.
 */
package com.`is`.android.views.roadmapv2

import com.google.gson.Gson
import com.`is`.android.data.remote.response.JourneysReponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RoadMapViewModel.initJourneyFromResponse(
    journeys: String,
    pJourneyType: String,
    pJourneyIndex: Int
) {
    val journeysResponse = Gson().fromJson(journeys, JourneysReponse::class.java)
    withContext(Dispatchers.Main) {
        init(
            journeysResponse,
            getJourneyTypeFromJourney(pJourneyType, journeysResponse?.journeys?.get(pJourneyIndex)),
            pJourneyIndex
        )
    }
}
