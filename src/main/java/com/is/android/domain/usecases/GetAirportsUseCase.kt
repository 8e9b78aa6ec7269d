/*
 * Loads airports from the schedule repository, choosing the cached or the fetched source, and
 * converts the raw entries into Airport models.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result
import com.`is`.android.data.schedules.ScheduleRepository
import com.`is`.android.data.schedules.model.Airport
import com.`is`.android.data.schedules.model.toAirport

class GetAirportsUseCase(val repository: ScheduleRepository) {
    suspend operator fun invoke(cachedData: Boolean): Result<List<Airport>> {
        // True reads the repository's cached airports and false calls getAirports; both yield a
        // Result that is handled the same way below.
        val response = when (cachedData) {
            true -> repository.getCachedAirports()
            false -> repository.getAirports()
        }
        return when (response) {
            is Result.Success -> {
                // Entries whose toAirport conversion gives null are dropped, so the success list
                // can be shorter than the response; errors pass through unchanged.
                Result.Success(data = response.data.mapNotNull { it.toAirport() })
            }
            is Result.Error -> response
        }
    }
}
