package com.`is`.android.data.journey

import com.calberio.log.Timber
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.data.remote.response.JourneysReponse
import kotlin.coroutines.cancellation.CancellationException

class JourneyRepository(private val remoteDataSource: JourneyRemoteDataSource) {

    /**
     * The journeys of the search, or null when it could not be made (no network, server error).
     */
    suspend fun getJourneys(request: JourneysParametersRequest): JourneysReponse? = try {
        remoteDataSource.getJourneys(request)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.w(e)
        null
    }
}
