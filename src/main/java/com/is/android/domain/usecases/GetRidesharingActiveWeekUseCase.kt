package com.`is`.android.domain.usecases

import com.calberio.repository.ridesharing.data.userjourney.UserJourneyRepository
import com.calberio.sdk.result.Result
import com.`is`.android.data.userjourney.model.toActiveWeek
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * The ride-sharing app's active week: the user's journeys of the coming week from the back end, day by day.
 */
class GetRidesharingActiveWeekUseCase(private val repository: UserJourneyRepository) : GetActiveWeekUseCase() {

    override suspend operator fun invoke(): Result<List<HomeItem.ActiveWeek>> =
        when (val result = repository.getActiveWeek()) {
            is Result.Success -> Result.Success(result.data.toActiveWeek())
            is Result.Error -> result
        }
}
