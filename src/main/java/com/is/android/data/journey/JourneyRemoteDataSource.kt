package com.`is`.android.data.journey

import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.data.remote.response.JourneysReponse

/**
 * Journey searches on the core back end (POST journeys).
 */
class JourneyRemoteDataSource(private val service: InstantCoreService) {

    /**
     * The journeys found, or null when the server answers with an error or nothing.
     */
    suspend fun getJourneys(request: JourneysParametersRequest): JourneysReponse? {
        val response = service.getJourneys(request)
        return if (response.isSuccessful) response.body() else null
    }
}
