/*
 * Reads the user journeys from the repository and maps each one with toUserJourneyTod, keeping the
 * list order.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result
import com.calberio.sdk.result.UseCase
import com.`is`.android.data.userjourney.UserJourneyRepository
import com.`is`.android.data.userjourney.model.toUserJourneyTod

class GetHomeTodUserJourneysUseCase(private val repository: UserJourneyRepository) : UseCase() {

    /**
     * Takes no arguments, as it overrides invoke from UseCase, and returns an Error result as is.
     */
    override suspend operator fun invoke() =
        when (val result = repository.getUserJourneys()) {
            is Result.Success -> Result.Success(
                result.data.map { it.toUserJourneyTod() }
            )
            is Result.Error -> result
        }
}
