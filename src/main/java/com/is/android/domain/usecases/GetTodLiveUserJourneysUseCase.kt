/*
 * Returns a LiveData of live service for a user journey after fetching the journey. One
 * UserLiveData is built per journey id and cached for later calls.
 */
package com.`is`.android.domain.usecases

import android.content.Context
import androidx.lifecycle.LiveData
import com.calberio.log.Timber
import com.calberio.sdk.result.Result
import com.`is`.android.data.userjourney.UserJourneyRepository
import com.`is`.android.data.userjourney.model.LiveService
import kotlinx.coroutines.CoroutineScope

class GetTodLiveUserJourneysUseCase(private val repository: UserJourneyRepository) {

    private val userLiveData = mutableMapOf<String, UserLiveData>()

    suspend operator fun invoke(
        context: Context,
        coroutineScope: CoroutineScope,
        userJourneyId: String
    ): Result<LiveData<LiveService>> {
        val result = repository.getUserJourney(userJourneyId)
        if (result is Result.Success) {
            // On a cache hit the earlier UserLiveData is returned, keeping its first call's
            // context, scope and journey data rather than the newly fetched result.
            val liveData = userLiveData[userJourneyId] ?: run {
                Timber.d("CREATE LIVE DATA FOR $userJourneyId")
                val userLiveData =
                    UserLiveData(context, coroutineScope, userJourneyId, result.data, repository)
                userLiveData.also { this@GetTodLiveUserJourneysUseCase.userLiveData[userJourneyId] = it }
            }
            return Result.Success(liveData)
        }

        // Any result that is not a success becomes an Error wrapping a new NullPointerException,
        // and the repository's own error is dropped.
        return Result.Error(NullPointerException())
    }
}
