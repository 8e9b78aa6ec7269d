package com.calberio.repository.ridesharing.data.userjourney

import com.calberio.sdk.result.Result
import com.`is`.android.data.remote.response.JourneysReponse
import com.`is`.android.data.userjourney.model.ActiveWeekResponse
import com.`is`.android.data.userjourney.model.UserJourneysResponse

/**
 * The user's ride-sharing journeys: all of them or one, those of the coming week, and the
 * ride-sharing journeys that an ad offers from a place.
 */
class UserJourneyRepository(private val dataSource: UserJourneyDataSource) {

    suspend fun getUserJourneys(userId: Long, userJourneyId: String? = null): Result<UserJourneysResponse> =
        dataSource.loadUserJourneys(userId, userJourneyId)

    suspend fun getActiveWeek(): Result<ActiveWeekResponse> = dataSource.loadActiveWeek()

    suspend fun getAdJourneys(ridesharingAdId: String?, placeId: String?): Result<JourneysReponse> =
        dataSource.loadUserJourneys(ridesharingAdId, placeId)
}
